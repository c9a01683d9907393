package com.brivono.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * PIN field that reports the PIN once android:maxLength characters (4 by default) are typed.
 */
public class PinEntryEditText extends EditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence pin);
    }

    private final int pinLength;
    private OnPinEnteredListener listener;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinLength = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before the listener can be set.
        if (listener != null && text.length() == pinLength) listener.onPinEntered(text);
    }
}
