package com.brivono.common.ui.widget.bottomnavigation;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One tab of BottomNavigation: a title and an icon. The colour is the tab's colour in a coloured
 * bar; this bar uses its accent and inactive colours instead.
 */
public class BottomNavItem {

    private final int titleRes;
    private int drawableRes;

    public BottomNavItem(@StringRes int titleRes, @DrawableRes int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    int getTitleRes() {
        return titleRes;
    }

    int getDrawableRes() {
        return drawableRes;
    }

    /**
     * Takes effect when the bar next redraws, i.e. on the next tab selection.
     */
    public void setDrawable(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
