/*
 * Input connection wrapper for QuickInputEditText that turns a one-character backward delete into
 * a DEL press and release, both sent through its own sendKeyEvent. On each DEL release,
 * sendKeyEvent resets an empty text with an empty string before forwarding the event to the
 * wrapped connection.
 */
package app.session.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import app.util.collect.Checks;
import com.bravovik.remoteforrca.viewsused.QuickInputEditText;

public final class QuickInputConnection extends InputConnectionWrapper {
    public final QuickInputEditText editText;

    public QuickInputConnection(QuickInputEditText quickInputEditText, InputConnection inputConnection) {
        // Passing true as mutable lets the wrapped target be replaced later through setTarget.
        super(inputConnection, true);
        this.editText = quickInputEditText;
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        boolean noCharToDelete = true;

        if (i == 1 && i2 == 0) {
            // For backspace button.
            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    || !sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))) {
                // The result is false when either the press or the release is refused, and true
                // otherwise.
                noCharToDelete = false;
            }
        } else {
            noCharToDelete = super.deleteSurroundingText(i, i2);
        }
        return noCharToDelete;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        Checks.checkParam(event, "event");
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_DEL
        ) {
            // For soft input of backspace button.
            CharSequence editable = this.editText.getText();
            // True only for a non-null, zero-length text: "" is reset, while "a" or a null text is
            // left alone.
            if ((editable == null || editable.length() != 0 ? 0 : 1) != 0) {
                this.editText.setText("");
            }
        }
        return super.sendKeyEvent(event);
    }
}
