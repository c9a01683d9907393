/*
 * Four-box code entry: the constructor inflates a layout with four edit texts and an error label.
 * onFinishInflate chains the boxes, giving each a text watcher that knows its next box and a key
 * listener that knows its previous one. Only focus on the first box is reported, through
 * focusChangeCallback. The code is read by joining the four texts, written one character per box,
 * cleared box by box, and enabled or disabled as a group. Every child is fetched through the id
 * cache in findCachedView.
 */
package com.brivono.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.brivono.android.R;


import app.ui.input.OtpBackspaceListener;
import app.ui.input.OtpTextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

/**
 * Input for an OTP code, one box per digit in four boxes.
 */
public final class OtpTextInput extends ConstraintLayout {

	public static final int UNUSED_COUNT = 0;
	public HashMap viewCache;

	public Function0<Unit> focusChangeCallback;
	public Function1<? super String, Unit> onCodeChanged;

	public OtpTextInput(Context ctx, AttributeSet attributeSet) {
		// UNUSED_COUNT is 0, so no default style attribute is applied.
		super(ctx, attributeSet, UNUSED_COUNT);
		LayoutInflater.from(ctx).inflate(R.layout.otp_text_input_layout, this);

		if (attributeSet != null) {
			TypedArray attrsArray = ctx.obtainStyledAttributes(attributeSet, R.styleable.OtpTextInput);
			attrsArray.recycle();
		}
	}


	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		AppCompatEditText code_no1 = (AppCompatEditText) findCachedView(R.id.code_no1);
		AppCompatEditText code_no2 = (AppCompatEditText) findCachedView(R.id.code_no2);
		AppCompatEditText code_no3 = (AppCompatEditText) findCachedView(R.id.code_no3);
		AppCompatEditText code_no4 = (AppCompatEditText) findCachedView(R.id.code_no4);

		// text watchers, each given its box and the next box
		code_no1.addTextChangedListener(new OtpTextWatcher(this, code_no1, code_no2));
		code_no2.addTextChangedListener(new OtpTextWatcher(this, code_no2, code_no3));
		code_no3.addTextChangedListener(new OtpTextWatcher(this, code_no3, code_no4));
		code_no4.addTextChangedListener(new OtpTextWatcher(this, code_no4, code_no4));

		// key listeners, each given the previous box and its own box
		code_no1.setOnKeyListener(new OtpBackspaceListener(code_no1, code_no1));
		code_no2.setOnKeyListener(new OtpBackspaceListener(code_no1, code_no2));
		code_no3.setOnKeyListener(new OtpBackspaceListener(code_no2, code_no3));
		code_no4.setOnKeyListener(new OtpBackspaceListener(code_no3, code_no4));

		AppCompatEditText firstCodeInput = code_no1;
		// Focus on the other three boxes is not reported.
		firstCodeInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public final void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					Function0<Unit> onFocusChange = OtpTextInput.this.getOnFocusChange();
					if (onFocusChange != null) {
						Unit result = onFocusChange.invoke();
					}
				}
			}
		});
	}

	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		// Views are looked up once per id; a stored null reads back as a miss, so that id is
		// searched again next time.
		View view = (View) viewCache.get(i);
		if (view == null) {
			view = findViewById(i);
			viewCache.put(i, view);
		}

		return view;
	}

	public final String getConfirmationCode() {
		AppCompatEditText firstBox = (AppCompatEditText) findCachedView(R.id.code_no1);
		String firstDigit = String.valueOf(firstBox.getText());

		AppCompatEditText secondBox = (AppCompatEditText) findCachedView(R.id.code_no2);
		String secondDigit = String.valueOf(secondBox.getText());

		AppCompatEditText thirdBox = (AppCompatEditText) findCachedView(R.id.code_no3);
		String thirdDigit = String.valueOf(thirdBox.getText());

		AppCompatEditText fourthBox = (AppCompatEditText) findCachedView(R.id.code_no4);

		// Empty boxes add nothing, so "1", "2", "", "4" yields "124"; the length shows whether all
		// four are filled but not which box is empty.
		return firstDigit + secondDigit + thirdDigit + fourthBox.getText();
	}

	public final Function0<Unit> getOnFocusChange() {
		return this.focusChangeCallback;
	}

	public final void clearCode() {
		AppCompatEditText firstBox = (AppCompatEditText) findCachedView(R.id.code_no1);
		// Each box is cleared through its Editable, which notifies that box's text watcher like
		// any other edit.
		Editable firstDigit = firstBox.getText();
		if (firstDigit != null) {
			firstDigit.clear();
		}

		AppCompatEditText secondBox = (AppCompatEditText) findCachedView(R.id.code_no2);
		Editable secondDigit = secondBox.getText();
		if (secondDigit != null) {
			secondDigit.clear();
		}

		AppCompatEditText thirdBox = (AppCompatEditText) findCachedView(R.id.code_no3);
		Editable thirdDigit = thirdBox.getText();
		if (thirdDigit != null) {
			thirdDigit.clear();
		}

		AppCompatEditText fourthBox = (AppCompatEditText) findCachedView(R.id.code_no4);
		Editable fourthDigit = fourthBox.getText();
		if (fourthDigit != null) {
			fourthDigit.clear();
		}
	}

	public final void showErrorMessage(boolean show, String message) {
		MaterialTextView errorMessage = (MaterialTextView) findCachedView(R.id.error_message);
		// INVISIBLE keeps the label's space in the layout, so hiding it does not shift the boxes;
		// the text is set in both cases.
		errorMessage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

		errorMessage.setText(message);
	}


	public final void setEnableOtpInput(boolean enabled) {
		// All four boxes are toggled; the error label is left as it is.
		AppCompatEditText firstBox = (AppCompatEditText) findCachedView(R.id.code_no1);
		firstBox.setEnabled(enabled);

		AppCompatEditText secondBox = (AppCompatEditText) findCachedView(R.id.code_no2);
		secondBox.setEnabled(enabled);

		AppCompatEditText thirdBox = (AppCompatEditText) findCachedView(R.id.code_no3);
		thirdBox.setEnabled(enabled);

		AppCompatEditText fourthBox = (AppCompatEditText) findCachedView(R.id.code_no4);
		fourthBox.setEnabled(enabled);
	}

	public final void setOnFocusChange(Function0<Unit> onFocusChange) {
		this.focusChangeCallback = onFocusChange;
	}

	public final void setVerificationCode(String verificationCode) {
		// Only the first four characters are used: "98765" fills 9, 8, 7 and 6, "12" fills two
		// boxes and leaves the third and fourth as they were, and an empty string changes nothing.
		if (verificationCode.length() > 0) {
			((AppCompatEditText) findCachedView(R.id.code_no1)).setText(String.valueOf(verificationCode.charAt(0)));
		}

		if (verificationCode.length() >= 2) {
			((AppCompatEditText) findCachedView(R.id.code_no2)).setText(String.valueOf(verificationCode.charAt(1)));
		}

		if (verificationCode.length() >= 3) {
			((AppCompatEditText) findCachedView(R.id.code_no3)).setText(String.valueOf(verificationCode.charAt(2)));
		}

		if (verificationCode.length() >= 4) {
			((AppCompatEditText) findCachedView(R.id.code_no4)).setText(String.valueOf(verificationCode.charAt(3)));
		}
	}

}
