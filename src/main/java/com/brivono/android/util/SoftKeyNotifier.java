/*
 * An abstract layout listener that decides on each global layout whether the soft keyboard is
 * showing and calls showKeyboard or hideKeyboard. The caller must register it with a
 * ViewTreeObserver.
 */
package com.brivono.android.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class SoftKeyNotifier implements ViewTreeObserver.OnGlobalLayoutListener{
    private View watchedView;
    private Context context;

    public SoftKeyNotifier(Context context, View watchedView) {
        this.context = context;
        this.watchedView = watchedView;
    }

    @Override
    public void onGlobalLayout() {
        // A height difference above 100 dp is taken as the soft keyboard being shown
        if (watchedView.getRootView().getHeight() - watchedView.getHeight() > dpToPx(context, 100)) {
            showKeyboard();
        }else {
            hideKeyboard();
        }
    }

    public abstract void showKeyboard();
    public abstract void hideKeyboard();

    /**
     * For example, 100 dp at density 2.0 is 200 px, so a 1920 px root over a 1200 px view (a 720
     * px gap) counts as shown.
     */
    public static float dpToPx(Context ctx, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Returns the watched view itself, not its root.
     */
    public View getRootView() {
        return watchedView;
    }


}
