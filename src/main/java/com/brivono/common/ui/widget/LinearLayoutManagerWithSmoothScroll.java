/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item aligned to the start of the
 * list, rather than scrolling only until the item comes into view.
 */
package com.brivono.common.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroll extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroll(Context context) {
        // Defaults to a vertical, non-reversed list.
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroll(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CustomSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CustomSmoothScroller extends LinearSmoothScroller {
        public CustomSmoothScroller(Context context) { super(context); }

        @Override public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the layout manager so the scroller knows in which direction the target
            // lies.
            return LinearLayoutManagerWithSmoothScroll.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines up the item's top with the list's top in a vertical list.
            return SNAP_TO_START;
        }
    }
}
