// Stand-in for GravitySnapHelper's support-RecyclerView build (com.github.rubensousa:gravitysnaphelper
// 1.x; only the androidx 2.x builds are served, and pom.xml no longer lists that one): a
// LinearSnapHelper that lines a child's start (START/TOP) or end (END/BOTTOM) edge up with the list's
// instead of its centre.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {
    private final int gravity;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    private boolean snapsToEdge() {
        return gravity == Gravity.START || gravity == Gravity.END || gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager lm, boolean horizontal) {
        return horizontal ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target) {
        if (!snapsToEdge()) return super.calculateDistanceToFinalSnap(lm, target);
        int[] out = new int[2];
        if (lm.canScrollHorizontally()) out[0] = distance(lm, helper(lm, true), target, true);
        if (lm.canScrollVertically()) out[1] = distance(lm, helper(lm, false), target, false);
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!snapsToEdge()) return super.findSnapView(lm);
        boolean horizontal = lm.canScrollHorizontally();
        OrientationHelper helper = helper(lm, horizontal);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int d = Math.abs(distance(lm, helper, child, horizontal));
            if (d < closestDistance) {
                closestDistance = d;
                closest = child;
            }
        }
        return closest;
    }

    /** Signed distance from the child's snapping edge to the list's (START/END follow RTL). */
    private int distance(RecyclerView.LayoutManager lm, OrientationHelper helper, View child, boolean horizontal) {
        boolean toEnd = gravity == Gravity.END || gravity == Gravity.BOTTOM;
        if (horizontal && lm.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL) toEnd = !toEnd;
        return toEnd ? helper.getDecoratedEnd(child) - helper.getEndAfterPadding()
                : helper.getDecoratedStart(child) - helper.getStartAfterPadding();
    }
}
