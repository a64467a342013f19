package app.keyhandler;

import intrinsics.Checks;

/**
 * The keyboard field changed: newKey is what was just typed, fullString the field's whole text.
 */
public final class KeyReplace extends KeyCommandBase {
    public final String fullString;

    public KeyReplace(String newKey, String fullString) {
        super(newKey);
        Checks.checkNotNullParameter(newKey, "newKey");
        Checks.checkNotNullParameter(fullString, "fullString");
        this.fullString = fullString;
    }
}
