/*
 * Runs after every edit of the phone field. It asks CellphoneInput to refresh the shown number,
 * passing this watcher, then clears any error on the field's layout.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.brivono.android.R;
import com.brivono.uikit.CellphoneInput;

public final class CellphoneTextWatcher implements TextWatcher {
    public final CellphoneInput input;

    public CellphoneTextWatcher(CellphoneInput cellphoneInput) {
        this.input = cellphoneInput;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Takes both the input and this watcher, so the static helper can tell which watcher
        // triggered it.
        CellphoneInput.updateDisplayPhone(this.input, this);
        TextInputLayout textInputLayout = (TextInputLayout) this.input.findCachedView(R.id.cellphone_input_layout);
        // A null error removes the message, so an earlier validation error disappears as soon as
        // the user types.
        textInputLayout.setError((CharSequence) null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
