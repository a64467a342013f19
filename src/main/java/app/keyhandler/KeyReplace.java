package app.keyhandler;

import intrinsics.Checks;

/**
 * Only newKey is kept; fullString is checked for null but not stored.
 */
public final class KeyReplace extends KeyCommandBase {
    public KeyReplace(String newKey, String fullString) {
        super(newKey);
        Checks.checkNotNullParameter(newKey, "newKey");
        Checks.checkNotNullParameter(fullString, "fullString");
    }
}
