/*
 * Drives one box of a four-box confirmation code input. When a box gets a single character, the
 * watcher rewrites it without re-entering itself, moves focus to the next box and hides the error.
 * On every change it then checks boxes code_no1 to code_no4 in order. When all four hold text, it
 * reports the full code and locks the input; otherwise it reports an empty string and unlocks it.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivono.android.R;
import com.brivono.uikit.OtpTextInput;

import kotlin.jvm.functions.Function1;

public final class OtpTextWatcher implements TextWatcher {
    public final AppCompatEditText currentBox;
    public final AppCompatEditText nextBox;
    public final OtpTextInput otpInput;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public OtpTextWatcher(OtpTextInput otpTextInput, AppCompatEditText current, AppCompatEditText next) {
        this.otpInput = otpTextInput;
        this.currentBox = current;
        this.nextBox = next;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs only for exactly one character, so deletes that empty the box skip the advance.
        if (charSequence.length() == 1) {
            // The listener is detached around setText because setText would otherwise call
            // onTextChanged again and loop.
            this.currentBox.removeTextChangedListener(this);
            this.currentBox.setText(charSequence.toString());
            this.currentBox.addTextChangedListener(this);
            this.nextBox.requestFocus();
            OtpTextInput otpTextInput = this.otpInput;
            String string = otpTextInput.getContext().getString(R.string.empty_string);
            // false hides the error message; the empty-string resource fills the text argument.
            otpTextInput.showErrorMessage(false, string);
        }
        // true once all four code boxes hold a digit
        boolean allFilled = false;
        // Only the fourth-box check can turn this false; for boxes one to three the result goes
        // straight into allFilled.
        boolean lastFilled = true;
        // Stops at the first empty box. For example, "1","2","","4" leaves allFilled false at the
        // third box, and the fourth is never read.
        AppCompatEditText firstBox = (AppCompatEditText) this.otpInput.findCachedView(R.id.code_no1);
        if (String.valueOf(firstBox.getText()).length() > 0) {
            allFilled = true;
        }
        if (allFilled) {
            AppCompatEditText secondBox = (AppCompatEditText) this.otpInput.findCachedView(R.id.code_no2);
            if (String.valueOf(secondBox.getText()).length() > 0) {
                allFilled = true;
            } else {
                allFilled = false;
            }
            if (allFilled) {
                AppCompatEditText thirdBox = (AppCompatEditText) this.otpInput.findCachedView(R.id.code_no3);
                if (String.valueOf(thirdBox.getText()).length() > 0) {
                    allFilled = true;
                } else {
                    allFilled = false;
                }
                if (allFilled) {
                    AppCompatEditText fourthBox = (AppCompatEditText) this.otpInput.findCachedView(R.id.code_no4);
                    if (String.valueOf(fourthBox.getText()).length() <= 0) {
                        lastFilled = false;
                    }
                    allFilled = lastFilled;
                }
            }
        }
        if (allFilled) {
            Function1 onCodeChanged = this.otpInput.onCodeChanged;
            if (onCodeChanged != null) {
                // The code and the enabled state change only when a callback is set; with no
                // callback the boxes stay as they are.
                onCodeChanged.invoke(this.otpInput.getConfirmationCode());
                // Locks the boxes once a full code has been handed over.
                this.otpInput.setEnableOtpInput(false);
            }
        } else if (!allFilled) {
            Function1 onCodeChanged = this.otpInput.onCodeChanged;
            if (onCodeChanged != null) {
                String emptyCode = this.otpInput.getContext().getString(R.string.empty_string);
                // Reports the empty-string resource while the code is incomplete, for example
                // after a backspace.
                onCodeChanged.invoke(emptyCode);
                // Re-enables the boxes so a locked code can be edited again once a box empties.
                this.otpInput.setEnableOtpInput(true);
            }
        }
    }
}
