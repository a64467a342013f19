/*
 * Key command whose key is rejected if null; it compares by identity.
 */
package app.keyhandler;

import intrinsics.Checks;

public final class KeyCommand extends KeyCommandBase {
    public KeyCommand(String key) {
        super(key);
        Checks.checkNotNullParameter(key, "key");
    }
}
