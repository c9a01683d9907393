package app.core.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import j.p.b.l_2;
import j.p.c.h_2;

/**
 * Passes each delivered resource to callback as a Bitmap; the two Drawable overrides do nothing.
 */
public final class BitmapTarget extends d.c.a.q.h.a {

    public final l_2 callback;

    @Override
    public void c(Object obj, d.c.a.q.i.b transition) {
        // The cast throws ClassCastException if anything other than a Bitmap is delivered.
        Bitmap bitmap = (Bitmap) obj;
        h_2.e(bitmap, "resource");
        this.callback.h(bitmap);
    }

    @Override
    public void d(Drawable drawable) {
    }

    @Override
    public void g(Drawable drawable) {
    }

    public BitmapTarget(l_2 callback) {
        super();
        this.callback = callback;
    }
}
