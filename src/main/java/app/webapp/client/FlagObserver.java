/*
 * Forwards each Boolean emitted by an observed LiveData to the fragment's JsBridge as "true" or
 * "false", addressed to the bridge's refreshCallback; nothing is sent while the fragment has no
 * bridge.
 */
package app.webapp.client;

import androidx.lifecycle.Observer;

import app.webapp.JsBridge;

import kotlin.jvm.internal.Intrinsics;

public final class FlagObserver<T> implements Observer<T> {
    public final WebSheetFragment fragment;

    public FlagObserver(WebSheetFragment webSheetFragment) {
        this.fragment = webSheetFragment;
    }

    @Override
    public final void onChanged(T t) {
        // Chuyển giá trị boolean quan sát được sang String rồi trả về cho web
        // qua [JsBridge.respondWithString].
        Boolean bool = (Boolean) t;
        JsBridge bridge = fragment.jsBridge;
        if (bridge != null) {
            String valueOf = String.valueOf(bool.booleanValue());
            JsBridge jsBridge = fragment.jsBridge;
            String refreshCallback = jsBridge != null ? jsBridge.refreshCallback : null;
            // Throws NullPointerException when the bridge has no refreshCallback set.
            Intrinsics.checkNotNull(refreshCallback);
            bridge.respondWithString(valueOf, refreshCallback);
        }
    }
}
