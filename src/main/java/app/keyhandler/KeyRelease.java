/*
 * Command that stores a non-null id as its key, with no extra fields.
 */
package app.keyhandler;

import intrinsics.Checks;

public final class KeyRelease extends KeyCommandBase {

    public KeyRelease(String id) {
        super(id);
        Checks.checkNotNullParameter(id, "id");
    }
}
