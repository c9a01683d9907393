/*
 * Continuation object for the suspending safeApiCall. It keeps the resumed result, the suspension
 * label and one saved value between suspensions. invokeSuspend stores the result and re-enters
 * safeApiCall with this object, so that call can pick up from the recorded state.
 */
package app.network;

import app.core.util.AppUtilKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.app.core.network.NetworkHelperKt",
        f = "NetworkHelper.kt",
        l = {20},
        m = "safeApiCall"
)
public final class SafeApiCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;

    public SafeApiCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering safeApiCall
        this.label |= -2147483648;
        return AppUtilKt.safeApiCall(null, this);
    }
}
