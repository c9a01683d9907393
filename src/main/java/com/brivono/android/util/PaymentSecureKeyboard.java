/*
 * A custom numeric keypad view. It inflates its own layout, labels the ten digit keys with Persian
 * digits and the back key with "<", and handles clicks for all eleven keys itself. Each tap edits
 * the buffered inputText, which holds ASCII digits, and then passes the whole buffer to the
 * listener set through setListener.
 */
package com.brivono.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.common.util.StringHelper;

public class PaymentSecureKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * Called after every handled tap. It must be set before the first tap, because onClick calls
     * it without a null check.
     */
    private SecureKeyboardChangeChangeListener changeListener;
    /**
     * Zero or less means no length limit; a positive value caps how many digits are accepted.
     */
    private int maxLength = 0;
    private String inputText;

    public PaymentSecureKeyboard(Context context) {
        super(context);
        initViews();
    }

    public PaymentSecureKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PaymentSecureKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setListener(SecureKeyboardChangeChangeListener listener) {
        this.changeListener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    private void initViews() {

        // Passing true attaches the inflated keys as children of this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.payment_secure_keyboard_layout, this, true);
        findViewById(R.id.number_button_1).setOnClickListener(this);
        findViewById(R.id.number_button_2).setOnClickListener(this);
        findViewById(R.id.number_button_3).setOnClickListener(this);
        findViewById(R.id.number_button_4).setOnClickListener(this);
        findViewById(R.id.number_button_5).setOnClickListener(this);
        findViewById(R.id.number_button_6).setOnClickListener(this);
        findViewById(R.id.number_button_7).setOnClickListener(this);
        findViewById(R.id.number_button_8).setOnClickListener(this);
        findViewById(R.id.number_button_9).setOnClickListener(this);
        findViewById(R.id.number_button_0).setOnClickListener(this);
        findViewById(R.id.number_button_back).setOnClickListener(this);

        ((TextView) findViewById(R.id.number_1)).setText(StringHelper.toPersianDigits(1L));
        ((TextView) findViewById(R.id.number_2)).setText(StringHelper.toPersianDigits(2L));
        ((TextView) findViewById(R.id.number_3)).setText(StringHelper.toPersianDigits(3L));
        ((TextView) findViewById(R.id.number_4)).setText(StringHelper.toPersianDigits(4L));
        ((TextView) findViewById(R.id.number_5)).setText(StringHelper.toPersianDigits(5L));
        ((TextView) findViewById(R.id.number_6)).setText(StringHelper.toPersianDigits(6L));
        ((TextView) findViewById(R.id.number_7)).setText(StringHelper.toPersianDigits(7L));
        ((TextView) findViewById(R.id.number_8)).setText(StringHelper.toPersianDigits(8L));
        ((TextView) findViewById(R.id.number_9)).setText(StringHelper.toPersianDigits(9L));
        ((TextView) findViewById(R.id.number_0)).setText(StringHelper.toPersianDigits(0L));
        ((TextView) findViewById(R.id.number_back)).setText("<");

        // Set here so every constructor leaves the buffer empty rather than null before any tap.
        inputText = "";
    }

    @Override
    public void onClick(View v) {

        // Once the buffer holds maxLength digits, digit taps return early without notifying the
        // listener, while back still gets through. For example, with maxLength 4 and "1234",
        // tapping 5 changes nothing and tapping back gives "123".
        if (maxLength > 0 && v.getId() != R.id.number_button_back && inputText.length() == maxLength) {
            return;
        }

        switch (v.getId()) {
            case R.id.number_button_1:
                inputText = inputText + "1";
                break;
            case R.id.number_button_2:
                inputText = inputText + "2";
                break;
            case R.id.number_button_3:
                inputText = inputText + "3";
                break;
            case R.id.number_button_4:
                inputText = inputText + "4";
                break;
            case R.id.number_button_5:
                inputText = inputText + "5";
                break;
            case R.id.number_button_6:
                inputText = inputText + "6";
                break;
            case R.id.number_button_7:
                inputText = inputText + "7";
                break;
            case R.id.number_button_8:
                inputText = inputText + "8";
                break;
            case R.id.number_button_9:
                inputText = inputText + "9";
                break;
            case R.id.number_button_0:
                inputText = inputText + "0";
                break;
            case R.id.number_button_back:
                // Back on an empty buffer leaves it empty, but the listener is still called with
                // "".
                if (inputText.length() > 0) {
                    inputText = (String) inputText.subSequence(0, inputText.length() - 1);
                }
                break;
        }
        // The listener gets the whole current text, not the single key, e.g. "12" after tapping 1
        // then 2.
        changeListener.onTextChanged(inputText);
    }

    public interface SecureKeyboardChangeChangeListener {
        void onTextChanged(String number);
    }

}
