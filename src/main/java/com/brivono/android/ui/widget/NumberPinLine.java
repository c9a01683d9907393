/*
 * Drives a PIN entry made of one hidden EditText plus pinLength visible line fields that mirror
 * it. initViews inflates the line fields into pin_layout, caps the hidden field at pinLength
 * characters and registers this object as a text, key and focus listener. Text typed into the
 * hidden field is copied into the line fields, their backgrounds are restyled, and the whole
 * string is passed to the subclass through onTextChanged(String). Focusing a line field sends
 * focus and the soft keyboard back to the hidden field. rootView must contain pin_layout and
 * pin_hidden_edittext.
 */
package com.brivono.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivono.android.R;

public abstract class NumberPinLine implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    // ---------------------------------------------------------------------------------------------
    // region constants
    // ---------------------------------------------------------------------------------------------

    public final static int INPUT_PASSWORD = 1;

    /**
     * Any inputType other than INPUT_NUMBER, INPUT_PASSWORD included, inflates the password line
     * item layout.
     */
    public final static int INPUT_NUMBER = 2;

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region variable declaration
    // ---------------------------------------------------------------------------------------------

    private Activity activity;

    private View rootView;

    private LinearLayout pinLayout;

    private EditText pinEditText;

    /**
     * Exactly pinLength fields. Index i shows the i-th character of the hidden field and carries i
     * as its tag.
     */
    private EditText[] lineEditTexts;

    /**
     * Marks the position that the next character will fill.
     */
    private Drawable activeLineDrawable;

    private Drawable lineDrawable;

    /**
     * Background for positions that already hold a character.
     */
    private Drawable emptyLineDrawable;

    /**
     * Applied to every position by showError.
     */
    private Drawable errorLineDrawable;

    private int pinLength;

    private int inputType;

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region constructor
    // ---------------------------------------------------------------------------------------------

    public NumberPinLine(Fragment fragment, View rootView, int pinLength, int inputType) {
        // The fragment must be attached to an activity, because initViews immediately reads
        // resources and system services from it.
        this.activity = fragment.getActivity();
        this.rootView = rootView;
        this.pinLength = pinLength;
        this.inputType = inputType;
        initViews();
    }

    public NumberPinLine(Activity activity, View rootView, int pinLength, int inputType) {
        this.activity = activity;
        this.rootView = rootView;
        this.pinLength = pinLength;
        this.inputType = inputType;
        initViews();
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region public methods
    // ---------------------------------------------------------------------------------------------

    public abstract void onTextChanged(String s);

    public String getText() {
        return pinEditText.getText().toString();
    }

    public void setText(String s) {
        pinEditText.setText(s);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the pass where i equals the text length does any work, so the body runs once
        // whenever the length is at most pinLength. The LengthFilter keeps it there.
        for (int i = 0; i <= lineEditTexts.length; i++) {
            if (charSequence.length() == i) {
                // Starts one past the length because the position at the length itself gets the
                // active background further down. For example, with pinLength 4 and text "12",
                // only position 3 is reset here.
                for (int j = (charSequence.length() + 1); j < lineEditTexts.length; j++) {
                    setViewBackground(lineEditTexts[j], lineDrawable);
                }
                // Clears every position from the length onward, which removes characters after a
                // deletion.
                for (int j = charSequence.length(); j < lineEditTexts.length; j++) {
                    lineEditTexts[j].setText("");
                }
                if (charSequence.length() > 0) {
                    // Only the newest character is written. Earlier positions keep whatever they
                    // already showed.
                    lineEditTexts[charSequence.length() - 1].setText(charSequence.charAt(charSequence.length() - 1) + "");
                }
                if (charSequence.length() < lineEditTexts.length) {
                    setViewBackground(lineEditTexts[charSequence.length()], activeLineDrawable);
                }
                // With "12", positions 0 and 1 get the filled background and position 2 the active
                // one.
                for (int j = 0; j < charSequence.length(); j++) {
                    setViewBackground(lineEditTexts[j], emptyLineDrawable);
                }
                // At full length every position is rewritten from the text. This covers text that
                // arrived in one step, for example through setText.
                if (charSequence.length() == pinLength) {
                    for (int j = 0; j < lineEditTexts.length; j++) {
                        lineEditTexts[j].setText(charSequence.charAt(j) + "");
                    }
                }
            }
        }
        // The subclass sees the new text only after the line fields are updated. This includes
        // changes made by setText and showError.
        onTextChanged(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Registered only on the line fields. Taking focus redirects input to the hidden field and
     * opens the keyboard; losing focus is ignored.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            setFocus(pinEditText);
            showSoftKeyboard(pinEditText);
        }
    }

    /**
     * Acts only on key down. Delete on the hidden field with text present is consumed here, so the
     * EditText does not delete a second character; every other key returns false and keeps its
     * default handling.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.pin_hidden_edittext:
                    if (keyCode == KeyEvent.KEYCODE_DEL && pinEditText.getText().length() > 0) {
                        // Clears the last shown position before the text shrinks. The shortened
                        // text then passes through onTextChanged again.
                        lineEditTexts[pinEditText.getText().length() - 1].setText("");
                        if (pinEditText.length() > 0) {
                            pinEditText.setText(pinEditText.getText().subSequence(0, pinEditText.length() - 1));
                            // Posted so the cursor moves to the end after the new text has been
                            // applied.
                            pinEditText.post(new Runnable() {

                                @Override
                                public void run() {
                                    pinEditText.setSelection(pinEditText.getText().toString().length());
                                }
                            });
                        }
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * A null field is ignored. Focusable in touch mode is set too, so requestFocus works on touch
     * devices.
     */
    public static void setFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Null arguments are ignored. API 16 and up use setBackground; older versions use
     * setBackgroundDrawable.
     */
    public void setViewBackground(View view, Drawable background) {
        if (view == null || background == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    public void showSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Needs a non-null activity, as obtained in the constructor.
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, 0);
    }

    public void hideSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showError() {
        // Clearing runs first because it triggers onTextChanged, which resets positions to the
        // normal and active backgrounds. The loop below then overrides every one with the error
        // background, and the subclass also receives an empty string.
        pinEditText.setText("");
        for (EditText editText : lineEditTexts) {
            setViewBackground(editText, errorLineDrawable);
        }
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region private methods
    // ---------------------------------------------------------------------------------------------

    private void initViews() {
        // Each call returns its own Drawable object, so setting one background does not reuse
        // another's object.
        lineDrawable = activity.getResources().getDrawable(R.drawable.line);
        activeLineDrawable = activity.getResources().getDrawable(R.drawable.line);
        emptyLineDrawable = activity.getResources().getDrawable(R.drawable.line_empty);
        errorLineDrawable = activity.getResources().getDrawable(R.drawable.line_red);

        pinLayout = (LinearLayout) rootView.findViewById(R.id.pin_layout);
        pinEditText = (EditText) rootView.findViewById(R.id.pin_hidden_edittext);
        // Limits the hidden field to pinLength characters, one per line field, which onTextChanged
        // relies on.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(pinLength);
        pinEditText.setFilters(FilterArray);
        pinEditText.addTextChangedListener(this);
        pinEditText.setOnKeyListener(this);

        lineEditTexts = new EditText[pinLength];
        for (int i = 0; i < pinLength; i++) {
            // Inflated with no parent, so the item's own root layout parameters are dropped and
            // replaced by those set below.
            EditText editText = (EditText) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(inputType == INPUT_NUMBER ? R.layout.number_pin_line_item : R.layout.number_pin_password_line_item, null);
            lineEditTexts[i] = editText;
            if (i == 0) {
                setViewBackground(editText, activeLineDrawable);
            } else {
                setViewBackground(editText, lineDrawable);
            }
            editText.setOnFocusChangeListener(this);
            editText.setOnKeyListener(this);
            editText.setTag(i);
            // Converts 50 dp to pixels, for example 100 px at density 2.0.
            int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());
            // Zero width with weight 1 gives every position an equal share of pin_layout's width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, pixel, 1);
            pinLayout.addView(editText, layoutParams);
        }
    }

    // endregion

}
