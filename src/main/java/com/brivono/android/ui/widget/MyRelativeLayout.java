/*
 * RelativeLayout that reports soft keyboard appearance by watching its own height during
 * measurement. Each measure pass compares the height offered by the parent with the height from
 * the previous pass. A shrink is reported as shown and a later non-shrink as hidden, to the single
 * listener set through setOnSoftKeyboardListener.
 */
package com.brivono.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    // ---------------------------------------------------------------------------------------------
    // region variable declaration
    // ---------------------------------------------------------------------------------------------

    private OnSoftKeyboardListener listener;

    /**
     * Together with keyboardShown, this ensures each transition is reported once. Both start
     * false, so nothing counts as hidden until a show has been reported.
     */
    boolean keyboardHidden = false;

    boolean keyboardShown = false;

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region constructors
    // ---------------------------------------------------------------------------------------------

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region override methods
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a listener, no tracking is done and the flags stay as they were.
        if (listener != null) {

            final int proposedheight = View.MeasureSpec.getSize(heightMeasureSpec);
            // Read before super.onMeasure, so this is still the height from the previous pass.
            // Reading it after the call would always equal the proposed size.
            final int actualHeight = getMeasuredHeight();
            // For example, previous 1800 px and proposed 1100 px means the view is shrinking, so
            // onShown fires. Any shrink counts, whatever its cause.
            if (actualHeight > proposedheight) {

                if (!keyboardShown) {
                    listener.onShown();
                    keyboardHidden = false;
                    keyboardShown = true;
                }
            } else {
                // Equal or larger heights report hidden only after a show, so a first layout or an
                // unchanged size stays silent.
                if (keyboardShown && !keyboardHidden) {
                    listener.onHidden();
                    keyboardHidden = true;
                    keyboardShown = false;
                }
            }
        }
        // Measurement itself is unchanged. This override only observes the sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region public methods
    // ---------------------------------------------------------------------------------------------

    public interface OnSoftKeyboardListener {
        void onShown();

        void onHidden();
    }

    /**
     * set keyboard listener
     */
    public final void setOnSoftKeyboardListener(final OnSoftKeyboardListener listener) {
        this.listener = listener;
    }

    // endregion

}
