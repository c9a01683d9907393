package com.brivono.android.ui.widget.keyboard;

public interface NumberKeyboardListener {

    void onNumberClicked(int number);

    /**
     * The key right of 0: backspace.
     */
    void onRightAuxButtonClicked();

    /**
     * The key left of 0.
     */
    void onLeftAuxButtonClicked();
}
