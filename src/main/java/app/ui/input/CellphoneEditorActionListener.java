/*
 * Listens for Enter or the IME "done" action on the phone field. When either fires, it only checks
 * that the input is non-null.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivono.uikit.CellphoneInput;

import java.util.Objects;

public final class CellphoneEditorActionListener implements TextView.OnEditorActionListener {
    public final CellphoneInput input;

    public CellphoneEditorActionListener(CellphoneInput cellphoneInput) {
        this.input = cellphoneInput;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Enter key or the keyboard's "done" action
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            Objects.requireNonNull(input);
        }
        // Always false, so the event is never consumed and the text view's default action still
        // runs.
        return false;
    }
}
