/*
 * Creates home-screen shortcuts and prepares bitmaps for their icons. The first addShortcut
 * broadcasts the older launcher INSTALL_SHORTCUT intent through the PhonepayApp context, after
 * shrinking the icon to 150 px wide. The second builds a ShortcutInfo and asks ShortcutManager to
 * pin it. getBitmap, resizeImage and overlay are standalone helpers that turn drawables into
 * bitmaps, scale them and stack two bitmaps.
 */
package com.brivono.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.brivono.android.ui.base.PhonepayApp;

public class ShortcutUtil {

    public static void addShortcut(String title, Intent intent, Bitmap icon) {
        Context context = PhonepayApp.getContext();
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        if (icon != null) {
            icon = resizeImage(icon, 150);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        }
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // Setting "duplicate" to false asks the launcher not to add a second shortcut with the
        // same name.
        addIntent.putExtra("duplicate", false);
        context.sendBroadcast(addIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void addShortcut(Context context, String title, Intent intent, Bitmap icon) {
        // The title is also the shortcut id, so two shortcuts with the same title share one id.
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, title);
        builder.setShortLabel(title);
        builder.setLongLabel(title);
        if (icon != null) {
            Icon shortcutIcon = Icon.createWithBitmap(icon);
            builder.setIcon(shortcutIcon);
        }
        // This overwrites the action on the caller's own intent object.
        intent.setAction(Intent.ACTION_CREATE_SHORTCUT);
        builder.setIntent(intent);
        ShortcutInfo shortcut = builder.build();
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        // requestPinShortcut exists only from API 26, so on API 25 the shortcut is built but never
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shortcutManager != null) {
            shortcutManager.requestPinShortcut(shortcut, null);
        }
    }


    public static Bitmap getBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        // Drawables with no intrinsic size, such as a plain colour reporting -1, are drawn into a
        // 1x1 bitmap instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap's full size, so the drawable fills it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int IMG_WIDTH) {
        float aspRatio = bitmap.getWidth() / (float) bitmap.getHeight();
        // The height keeps the aspect ratio. For example, a 300x200 bitmap has ratio 1.5, so at
        // width 150 the height is round(150/1.5) = 100.
        int height = Math.round(IMG_WIDTH / aspRatio);
        Bitmap converetdImage = Bitmap.createScaledBitmap(bitmap, IMG_WIDTH, height, false);
        return converetdImage;
    }

    public static Drawable resizeImage(Drawable d, int IMG_WIDTH) {

        // Only a BitmapDrawable is accepted; any other drawable type fails this cast with
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        float aspRatio = b.getWidth() / (float) b.getHeight();
        int height = Math.round(IMG_WIDTH / aspRatio);

        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, IMG_WIDTH, height, false);

        Drawable bitmapDrawable = new BitmapDrawable(PhonepayApp.getContext().getResources(), bitmapResized);

        return bitmapDrawable;
    }


    /**
     * The result takes base's size and config. The overlay is drawn over it at the top-left, and any part
     * of overlay outside base's bounds is cut off.
     */
    public static Bitmap overlay(Bitmap base, Bitmap overlay) {
        Bitmap bmOverlay = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(base, new Matrix(), null);
        // The base is drawn first, so the overlay ends up on top.
        canvas.drawBitmap(overlay, new Matrix(), null);
        return bmOverlay;
    }
}
