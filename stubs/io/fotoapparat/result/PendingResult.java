// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): a result still being produced.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CompletableFuture;

public class PendingResult<T> {
    public interface Callback<T> {
        void onResult(T result);
    }

    private final CompletableFuture<T> future;

    PendingResult(CompletableFuture<T> future) {
        this.future = future;
    }

    /** Hands the result to the callback on the main thread once it is there; a failure is only logged. */
    public void whenDone(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        future.whenComplete((result, error) -> {
            if (error == null) main.post(() -> callback.onResult(result));
            else Log.e("Fotoapparat", "Photo result failed", error);
        });
    }
}
