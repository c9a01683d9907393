/*
 * Runs one-shot ValueAnimators that scale a TextView's font, or a View's box, by a ratio of its
 * current size over a given duration. Each frame's value is written back to the view.
 */
package com.brivono.common.util.animation;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextAnimator {

    public static void scale(final TextView view, float ratio, long duration) {
        // getTextSize is in pixels, so 20px text with ratio 1.5 animates from 20 to 30.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getTextSize(), view.getTextSize() * ratio);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // The pixel unit matches getTextSize; the default scaled unit would apply display
                // scaling a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
            }
        });
        valueAnimator.start();
    }

    public static void scaleView(final View view, float ratio, long duration) {
        // Only the current width is read; width 100 with ratio 0.5 animates to 50.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getLayoutParams().width, view.getLayoutParams().width * ratio);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().width = (int) ((float) animation.getAnimatedValue());
                // Height takes the same value as width, so the view ends square whatever its
                // starting height.
                view.getLayoutParams().height = (int) ((float) animation.getAnimatedValue());
                // Changing layout params alone does not re-measure; requestLayout applies them on
                // the next pass.
                view.requestLayout();
            }
        });
        valueAnimator.start();
    }
}
