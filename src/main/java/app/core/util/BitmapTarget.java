/*
 * Glide target that hands each loaded bitmap to a Kotlin callback. The no-argument CustomTarget
 * constructor requests the image at its original size, and failed or cleared loads do nothing, so
 * the callback only ever runs after a successful load.
 */
package app.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BitmapTarget extends CustomTarget<Bitmap> {

    public final Function1<Bitmap, Unit> callback;

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.callback.invoke(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    public BitmapTarget(Function1<Bitmap, Unit> callback) {
        super();
        this.callback = callback;
    }
}
