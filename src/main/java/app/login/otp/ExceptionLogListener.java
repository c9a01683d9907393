/*
 * Shared failure listener for Play services tasks; it only asserts that the exception is non-null
 * and otherwise ignores the failure.
 */
package app.login.otp;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionLogListener implements OnFailureListener {
    public static final ExceptionLogListener INSTANCE = new ExceptionLogListener();

    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "it");
    }
}
