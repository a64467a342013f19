// Stands in for Firestore's query filter (not served), as the bundled code names it.
package app.cir;

import model.MaybeDocument;

public interface DocumentFilter {
    boolean matches(MaybeDocument document);
}
