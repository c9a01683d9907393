/*
 * Single shared success listener for tasks with a Void result; onSuccess has no effect.
 */
package app.login.otp;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final VoidSuccessListener INSTANCE = new VoidSuccessListener();

    @Override
    public void onSuccess(Void aVoid) {
        // Ignored
    }
}
