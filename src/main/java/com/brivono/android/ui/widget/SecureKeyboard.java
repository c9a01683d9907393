/*
 * On-screen digit pad that builds a number from button presses and reports it. initView inflates
 * secure_keyboard_layout into this view, applies one color from the SecureKeyboard styleable
 * (white by default) to every label, underline and ripple, and labels the keys through
 * StringHelper.toPersianDigits. onClick appends or removes a digit in valuePlain, parses it into
 * value, refreshes valueFormatted and notifies the listener, while setValue replaces all three at
 * once. The three values are kept consistent only by these two methods.
 */
package com.brivono.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brivono.android.R;
import com.brivono.common.util.StringHelper;

public class SecureKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * Numeric form of valuePlain. Leading zeros are lost, so "007" gives 7.
     */
    private long value;
    /**
     * Digits exactly as typed, leading zeros included.
     */
    private String valuePlain = "";
    private String valueFormatted = "";
    /**
     * Zero or less means no digit limit.
     */
    private int maxLength = 0;
    private SecureKeyboardChangeChangeListener changeListener;

    public interface SecureKeyboardChangeChangeListener {
        void onTextChanged(long value, String valuePlain, String valueFormatted);
    }

    public SecureKeyboard(Context context) {
        super(context);
        initView(context, null, -1);
    }

    public SecureKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public SecureKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void setListener(SecureKeyboardChangeChangeListener listener) {
        this.changeListener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaching to this view adds the layout's children directly, which lets the findViewById
        // calls below find them.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.secure_keyboard_layout, this, true);

        // With null attrs, as from the one-argument constructor, every attribute takes its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecureKeyboard, 0, 0);
        int color = typedArray.getColor(1, context.getResources().getColor(R.color.white));

        TextView number_0 = (TextView) findViewById(R.id.number_0);
        number_0.setTextColor(color);
        // Each key label comes from StringHelper.toPersianDigits rather than a plain digit string.
        number_0.setText(StringHelper.toPersianDigits(0L));

        TextView number_1 = (TextView) findViewById(R.id.number_1);
        number_1.setTextColor(color);
        number_1.setText(StringHelper.toPersianDigits(1L));

        TextView number_2 = (TextView) findViewById(R.id.number_2);
        number_2.setTextColor(color);
        number_2.setText(StringHelper.toPersianDigits(2L));

        TextView number_3 = (TextView) findViewById(R.id.number_3);
        number_3.setTextColor(color);
        number_3.setText(StringHelper.toPersianDigits(3L));

        TextView number_4 = (TextView) findViewById(R.id.number_4);
        number_4.setTextColor(color);
        number_4.setText(StringHelper.toPersianDigits(4L));

        TextView number_5 = (TextView) findViewById(R.id.number_5);
        number_5.setTextColor(color);
        number_5.setText(StringHelper.toPersianDigits(5L));

        TextView number_6 = (TextView) findViewById(R.id.number_6);
        number_6.setTextColor(color);
        number_6.setText(StringHelper.toPersianDigits(6L));

        TextView number_7 = (TextView) findViewById(R.id.number_7);
        number_7.setTextColor(color);
        number_7.setText(StringHelper.toPersianDigits(7L));

        TextView number_8 = (TextView) findViewById(R.id.number_8);
        number_8.setTextColor(color);
        number_8.setText(StringHelper.toPersianDigits(8L));

        TextView number_9 = (TextView) findViewById(R.id.number_9);
        number_9.setTextColor(color);
        number_9.setText(StringHelper.toPersianDigits(9L));

        TextView number_back = (TextView) findViewById(R.id.number_back);
        number_back.setTextColor(color);
        // The backspace key has a literal "<" as its label.
        number_back.setText("<");

        findViewById(R.id.underline_0).setBackgroundColor(color);
        findViewById(R.id.underline_1).setBackgroundColor(color);
        findViewById(R.id.underline_2).setBackgroundColor(color);
        findViewById(R.id.underline_3).setBackgroundColor(color);
        findViewById(R.id.underline_4).setBackgroundColor(color);
        findViewById(R.id.underline_5).setBackgroundColor(color);
        findViewById(R.id.underline_6).setBackgroundColor(color);
        findViewById(R.id.underline_7).setBackgroundColor(color);
        findViewById(R.id.underline_8).setBackgroundColor(color);
        findViewById(R.id.underline_9).setBackgroundColor(color);
        findViewById(R.id.underline_back).setBackgroundColor(color);

        ((MaterialRippleLayout) findViewById(R.id.material_0)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_1)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_2)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_3)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_4)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_5)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_6)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_7)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_8)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_9)).setRippleColor(color);
        ((MaterialRippleLayout) findViewById(R.id.material_back)).setRippleColor(color);

        // Clicks are taken from the number_button views, which are separate from the number label
        // views colored above.
        findViewById(R.id.number_button_0).setOnClickListener(this);
        findViewById(R.id.number_button_1).setOnClickListener(this);
        findViewById(R.id.number_button_2).setOnClickListener(this);
        findViewById(R.id.number_button_3).setOnClickListener(this);
        findViewById(R.id.number_button_4).setOnClickListener(this);
        findViewById(R.id.number_button_5).setOnClickListener(this);
        findViewById(R.id.number_button_6).setOnClickListener(this);
        findViewById(R.id.number_button_7).setOnClickListener(this);
        findViewById(R.id.number_button_8).setOnClickListener(this);
        findViewById(R.id.number_button_9).setOnClickListener(this);
        findViewById(R.id.number_button_back).setOnClickListener(this);

        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Once the limit is reached, digit presses return without any listener call, while
        // backspace always passes. For example, with maxLength 4 and "1234", pressing 5 changes
        // nothing.
        if (maxLength > 0 && v.getId() != R.id.number_button_back && valuePlain.length() >= maxLength) {
            return;
        }

        // An id not handled by the switch leaves valuePlain as it is, but it is still parsed again
        // and the listener is still notified.
        switch (v.getId()) {
            case R.id.number_button_0:
                valuePlain += "0";
                break;
            case R.id.number_button_1:
                valuePlain += "1";
                break;
            case R.id.number_button_2:
                valuePlain += "2";
                break;
            case R.id.number_button_3:
                valuePlain += "3";
                break;
            case R.id.number_button_4:
                valuePlain += "4";
                break;
            case R.id.number_button_5:
                valuePlain += "5";
                break;
            case R.id.number_button_6:
                valuePlain += "6";
                break;
            case R.id.number_button_7:
                valuePlain += "7";
                break;
            case R.id.number_button_8:
                valuePlain += "8";
                break;
            case R.id.number_button_9:
                valuePlain += "9";
                break;
            case R.id.number_button_back:
                // Backspace on empty input changes nothing but still notifies the listener with
                // value 0.
                if (valuePlain.length() > 0) {
                    valuePlain = valuePlain.substring(0, valuePlain.length() - 1);
                }
                break;
        }

        // Empty input maps to 0 instead of being parsed, since parsing an empty string would
        // throw.
        if (valuePlain.length() == 0) {
            value = 0;
        } else {
            // Nineteen or more digits can exceed Long.MAX_VALUE and make parseLong throw; the
            // digit that would do so is dropped. A maxLength of at most 18 keeps every input in range.
            try {
                value = Long.parseLong(valuePlain);
            } catch (NumberFormatException e) {
                // After the digit is dropped, value still holds the previous number and the
                // listener is not called.
                valuePlain = valuePlain.substring(0, valuePlain.length() - 1);
                return;
            }
        }
        // Formatted from value, not valuePlain, so typing 0 then 5 gives valuePlain "05" but a
        // formatted 5.
        valueFormatted = StringHelper.toPersianDigits(value);

        if (changeListener != null) {
            changeListener.onTextChanged(value, valuePlain, valueFormatted);
        }
    }

    public long getValue() {
        return value;
    }

    /**
     * Accepts any long. A negative number puts a leading minus sign into valuePlain, and 0 becomes
     * "0" rather than empty, so a following 5 gives "05".
     */
    public void setValue(long value) {
        this.value = value;
        this.valuePlain = String.valueOf(this.value);
        this.valueFormatted = StringHelper.toPersianDigits(this.value);
        if (changeListener != null) {
            changeListener.onTextChanged(value, valuePlain, valueFormatted);
        }
    }

    public String getValuePlain() {
        return valuePlain;
    }

    public String getValueFormatted() {
        return valueFormatted;
    }

    /**
     * Clears only the typed digits. value and valueFormatted keep their last values and the
     * listener is not called until the next key press.
     */
    public void reset() {
        valuePlain = "";
    }
}
