// Stand-in for SmileBar 1.x (com.eugeneek.smilebar, not served): a 1..5 rating bar of drawn faces,
// from sad to happy; sliding reports pending ratings, lifting the finger the final one.
package com.eugeneek.smilebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileBar extends View {
    public interface OnRatingSliderChangeListener {
        void onPendingRating(int rating);

        void onFinalRating(int rating);

        void onCancelRating();
    }

    private static final int COUNT = 5;
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();
    private int rating;
    private int ratingBeforeTouch;
    private OnRatingSliderChangeListener listener;

    public SmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingSliderChangeListener(OnRatingSliderChangeListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int face = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(face * COUNT, widthMeasureSpec), resolveSize(face, heightMeasureSpec));
    }

    /** Slot of the i-th face (0 = saddest), counted from the start edge. */
    private float slotCenterX(int i) {
        float slot = getWidth() / (float) COUNT;
        int pos = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? COUNT - 1 - i : i;
        return slot * pos + slot / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / (float) COUNT, getHeight()) * 0.4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = slotCenterX(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i < rating ? COLORS[rating - 1] : Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.1f);
            mouth.reset();
            mouth.moveTo(cx - r * 0.45f, cy + r * 0.35f);
            mouth.quadTo(cx, cy + r * 0.35f + (i - 2) * r * 0.2f, cx + r * 0.45f, cy + r * 0.35f);
            canvas.drawPath(mouth, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ratingBeforeTouch = rating;
                // fall through
            case MotionEvent.ACTION_MOVE:
                int touched = ratingAt(event.getX());
                if (touched != rating) {
                    setRating(touched);
                    if (listener != null) listener.onPendingRating(rating);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                if (listener != null) listener.onFinalRating(rating);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setRating(ratingBeforeTouch);
                if (listener != null) listener.onCancelRating();
                return true;
        }
        return false;
    }

    private int ratingAt(float x) {
        int pos = (int) (x * COUNT / Math.max(1, getWidth()));
        pos = Math.max(0, Math.min(COUNT - 1, pos));
        return (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? COUNT - 1 - pos : pos) + 1;
    }
}
