// Stand-in for ScrollingPagerIndicator's support-RecyclerView build (ru.tinkoff.scrollingpagerindicator
// 1.0.x; only the androidx 1.2.x build is served, and pom.xml no longer lists that one): a row of
// dots, one per item of the attached list, the one nearest the list's centre highlighted.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingPagerIndicator extends View {
    private static final int DOT_COLOR = 0x66000000;
    private static final int SELECTED_DOT_COLOR = 0xDD000000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize = 6 * getResources().getDisplayMetrics().density;
    private final float spacing = 2 * dotSize;
    private RecyclerView recyclerView;
    private int measuredCount;
    // the list redraws after every scroll and every layout (which follows adapter changes)
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (itemCount() != measuredCount) requestLayout();
            invalidate();
        }
    };

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Adapter position of the child whose centre is nearest the list's centre. */
    private int selectedItem() {
        int selected = -1;
        float nearest = Float.MAX_VALUE;
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float d = Math.abs(child.getLeft() + child.getWidth() / 2f - center);
            if (d < nearest) {
                nearest = d;
                selected = recyclerView.getChildAdapterPosition(child);
            }
        }
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredCount = itemCount();
        int width = (int) (measuredCount * spacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) spacing, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        if (count == 0) return;
        int selected = selectedItem();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float start = (getWidth() - count * spacing) / 2f + spacing / 2f;
        for (int i = 0; i < count; i++) {
            int slot = rtl ? count - 1 - i : i;
            paint.setColor(i == selected ? SELECTED_DOT_COLOR : DOT_COLOR);
            float radius = i == selected ? dotSize * 0.65f : dotSize / 2f;
            canvas.drawCircle(start + slot * spacing, getHeight() / 2f, radius, paint);
        }
    }
}
