/*
 * Like KeyRelease, it stores a non-null id as its key and nothing else.
 */
package app.keyhandler;

import intrinsics.Checks;

public final class KeyRemove extends KeyCommandBase {
    public KeyRemove(String id) {
        super(id);
        Checks.checkNotNullParameter(id, "id");
    }
}
