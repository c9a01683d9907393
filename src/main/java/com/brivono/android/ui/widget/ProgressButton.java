/*
 * Image button that shows a text label while idle and its source image while loading. The
 * constructor reads the background, text color, text size and label from the ProgressButton
 * styleable and hides the image by setting its alpha to zero. A handled click or
 * startLoadingAnimation sets loading and redraws; stopLoadingAnimation clears it. onDraw decides
 * from loading on each pass whether to paint the label or reveal and run the image.
 */
package com.brivono.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.brivono.android.R;

public class ProgressButton extends AppCompatImageButton {

    private boolean loading = false;

    private String text;

    private TextPaint textPaint;

    private Drawable imageDrawable;

    private Rect textBounds;

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Falls back to progressButtonStyle from the theme and then to the ProgressButton_attrs
        // style. Values are read by their index in the styleable.
        final TypedArray typedArray = context
                .obtainStyledAttributes(
                        attrs, R.styleable.ProgressButton,
                        R.attr.progressButtonStyle, R.style.ProgressButton_attrs);

        setBackgroundColor(typedArray.getInteger(2, Color.WHITE));

        // Initialize Image Drawable
        imageDrawable = getDrawable();
        // A source image is required. Without one getDrawable() returns null and this line throws.
        imageDrawable.setAlpha(0);

        // Initialize Text Paint and other text features
        text = typedArray.getString(5);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = getResources().getDisplayMetrics().density;
        textPaint.setColor(typedArray.getInteger(3, Color.BLACK));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Read as a plain integer and used as a size in pixels, 40 when unset.
        textPaint.setTextSize(typedArray.getInteger(4, 40));
        textPaint.setFakeBoldText(true);

        this.textBounds = new Rect();
        typedArray.recycle();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context) {
        this(context, null);
    }

    @Override
    public boolean performClick() {
        // super.performClick returns true only when a click listener handled the click, so loading
        // starts only then.
        boolean click = super.performClick();
        if (click) {
            loading = true;
            invalidate();
        }
        return click;
    }

    public void startLoadingAnimation() {
        loading = true;
        invalidate();
    }

    public void stopLoadingAnimation() {
        loading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loading) {
            setAnimating(true);
        } else {
            // The label must come from the style, because a null text makes this call throw.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Centers the label horizontally and puts its baseline half the text height below the
            // middle. For example, height 120 and bounds height 30 give y = 60 + 15 = 75.
            canvas.drawText(text, getWidth() / 2,
                    getHeight() / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint);
            setAnimating(false);
            // Only the drawable's visibility flag is changed here. What hides it is the zero alpha
            // set by setAnimating.
            imageDrawable.setVisible(false, false);
        }
        // The image button draws its image after the label, so while loading the image is painted
        // on top.
        super.onDraw(canvas);
    }

    private void setAnimating(boolean animating) {
        // The image is shown only while loading; an Animatable drawable is also started or stopped.
        imageDrawable.setAlpha(animating ? 255 : 0);
        if (imageDrawable instanceof Animatable) {
            if (animating) {
                ((Animatable) imageDrawable).start();
            } else {
                ((Animatable) imageDrawable).stop();
            }
        }
    }
}
