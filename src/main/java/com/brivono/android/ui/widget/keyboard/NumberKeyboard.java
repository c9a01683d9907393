package com.brivono.android.ui.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;

/**
 * On-screen number pad: 1-9 in three rows, then the left key, 0 and backspace on the right.
 */
public class NumberKeyboard extends LinearLayout {

    private static final int LEFT = -1, RIGHT = -2;
    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        int[] keys = {1, 2, 3, 4, 5, 6, 7, 8, 9, LEFT, 0, RIGHT};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.convertDpToPx(56)));
            }
            final int key = keys[i];
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(24);
            button.setText(key >= 0 ? StringHelper.toPersianDigits(String.valueOf(key)) : key == RIGHT ? "Del" : "");
            button.setOnClickListener(v -> {
                if (listener == null) return;
                if (key >= 0) listener.onNumberClicked(key);
                else if (key == RIGHT) listener.onRightAuxButtonClicked();
                else listener.onLeftAuxButtonClicked();
            });
            row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }
}
