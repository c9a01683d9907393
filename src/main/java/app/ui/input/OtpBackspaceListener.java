/*
 * Handles backspace in a one-digit code box. It moves focus back to the previous box and empties
 * both that box and the current one.
 */
package app.ui.input;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpBackspaceListener implements View.OnKeyListener {
    public final AppCompatEditText previousBox;
    public final AppCompatEditText currentBox;

    public OtpBackspaceListener(AppCompatEditText previous, AppCompatEditText current) {
        this.previousBox = previous;
        this.currentBox = current;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 67 is the delete (backspace) key
        if (keyCode == 67 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Focus moves first, so the cursor is already in the previous box when both boxes are
            // cleared.
            this.previousBox.requestFocus();
            Editable currentText = this.currentBox.getText();
            // getText can return null, so each clear is guarded.
            if (currentText != null) {
                currentText.clear();
            }
            Editable previousText = this.previousBox.getText();
            if (previousText != null) {
                previousText.clear();
            }
        }
        // Acts on press only; false lets the event reach the view.
        return false;
    }
}
