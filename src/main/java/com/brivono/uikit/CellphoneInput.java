/*
 * Composite phone-number field: the constructor inflates a layout holding a TextInputEditText
 * inside a TextInputLayout and reads a starting number and error from XML. onFinishInflate then
 * attaches a text watcher, an editor action listener and a focus listener, and applies those
 * starting values. Child views are fetched through findCachedView, which memoizes lookups by id.
 * setupDisplayPhone detaches a given watcher, hands the trimmed text to phoneChangeListener, moves
 * the cursor and reattaches the watcher. Callers observe the field through the onFocusChange and
 * phoneChangeListener callbacks.
 */
package com.brivono.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivono.android.R;


import app.ui.input.CellphoneEditorActionListener;
import app.ui.input.CellphoneTextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * Input field for a cellphone number with an error message.
 */
public final class CellphoneInput extends FrameLayout {

	public static final int UNUSED_DEFAULT = 0;
	public HashMap viewCache;
	public Function0<Unit> onFocusChange;
	public Function1<? super String, Unit> phoneChangeListener;
	public String initialNumber;
	public String initialError;

	public TextWatcher cellPhoneTextWatcher;

	public CellphoneInput(Context ctx, AttributeSet attributeSet) {
		// UNUSED_DEFAULT is 0, so no default style attribute is applied.
		super(ctx, attributeSet, UNUSED_DEFAULT);

		LayoutInflater.from(ctx).inflate(R.layout.cellphone_layout, this);

		if (attributeSet != null) {
			TypedArray attrsArray = ctx.obtainStyledAttributes(attributeSet, R.styleable.CellphoneInput);
			// Styleable indexes 0 and 1 are read as strings, each null when its attribute is
			// absent; both fields stay null when attributeSet is null.
			initialNumber = attrsArray.getString(0);
			initialError = attrsArray.getString(1);
			attrsArray.recycle();
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// create and bind text watcher
		cellPhoneTextWatcher = new CellphoneTextWatcher(this);
		TextInputEditText cellphone = (TextInputEditText) findCachedView(R.id.cellphone);
		// The watcher is attached before the setText below, so the initial number also passes
		// through it.
		cellphone.addTextChangedListener(cellPhoneTextWatcher);

		// Focus is requested before the focus listener is set further down, so this first focus
		// does not invoke onFocusChange.
		cellphone.requestFocus();

		// set cellphone text
		cellphone.setText(initialNumber);
		TextInputLayout cellphone_input_layout = (TextInputLayout) findCachedView(R.id.cellphone_input_layout);
		// A null initialError clears any error shown on the layout.
		cellphone_input_layout.setError(initialError);

		cellphone.setOnEditorActionListener(new CellphoneEditorActionListener(this));

		cellphone.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public final void onFocusChange(View view, boolean hasFocus) {
				// Only gaining focus is reported; losing it does nothing.
				if (hasFocus) {
					Function0<Unit> onFocusChange = getOnFocusChange();
					if (onFocusChange != null) {
						Unit result = onFocusChange.invoke();
					}
				}
			}

		});
	}

	/**
	 * Static bridge to the private setupDisplayPhone, for callers that hold both the view and the
	 * watcher.
	 */
	public static final void updateDisplayPhone(CellphoneInput cellphoneInput, TextWatcher textWatcher) {
		cellphoneInput.setupDisplayPhone(textWatcher);
	}

	private final void setupDisplayPhone(TextWatcher textWatcher) {
		// update display screen number
		TextInputEditText cellphone = (TextInputEditText) findCachedView(R.id.cellphone);
		// The watcher stays detached while the listener runs, so text changes made from inside the
		// listener do not re-enter it.
		cellphone.removeTextChangedListener(textWatcher);

		Function1<? super String, Unit> phoneChangeListener = this.phoneChangeListener;
		if (phoneChangeListener != null) {
			phoneChangeListener.invoke(StringsKt.trim(String.valueOf(cellphone.getText())).toString());
		}

		// The cursor goes to the length of the trimmed text, which never exceeds the raw length;
		// for raw text " 555 " (length 5) it lands at 3.
		cellphone.setSelection(StringsKt.trim(String.valueOf(cellphone.getText())).toString().length());
		cellphone.addTextChangedListener(textWatcher);
	}

	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		// A stored null looks the same as a missing entry, so an id with no view is searched again
		// on every call.
		View view = (View) this.viewCache.get(i);
		if (view != null) {
			return view;
		} else {
			view = findViewById(i);
			this.viewCache.put(i, view);
			return view;
		}
	}

	public final String getCellphoneNumber() {
		AppCompatEditText cellphone = (TextInputEditText) findCachedView(R.id.cellphone);
		// Returned untrimmed, unlike the value handed to phoneChangeListener.
		return String.valueOf(cellphone.getText());
	}

	public final Function0<Unit> getOnFocusChange() {
		return this.onFocusChange;
	}

	public final void setCellphoneNumber(String cellphoneNumber) {
		((TextInputEditText) findCachedView(R.id.cellphone)).setText(cellphoneNumber);
	}


	public final void setEnableCellphoneInput(boolean enable) {
		TextInputLayout cellphone_input_layout = (TextInputLayout) findCachedView(R.id.cellphone_input_layout);
		cellphone_input_layout.setEnabled(enable);
	}

	public final void setError(String errorMessage) {
		// Also stored in initialError, the value that onFinishInflate applies.
		initialError = errorMessage;
		TextInputLayout cellphone_input_layout = (TextInputLayout) findCachedView(R.id.cellphone_input_layout);
		cellphone_input_layout.setError(errorMessage);
	}

	public final void setOnFocusChange(Function0<Unit> onFocusChange) {
		this.onFocusChange = onFocusChange;
	}


}
