/*
 * Holds a session ID as a value, with equality, hash and text all taken from that one string.
 */
package app.session;

import app.checks.Checks;
import app.transfer.StringHelper;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // A null ID is rejected here, so equals and hashCode never meet a null string.
        Checks.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final String toString() {
        // For ID abc this gives SessionDetails(sessionId=abc).
        return StringHelper.appendClose(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        return Checks.areEqual(this.sessionId, ((SessionDetails) other).sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }
}
