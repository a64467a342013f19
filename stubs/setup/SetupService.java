// Stands in for Firestore's index backfiller (not served), as the bundled code names it.
package setup;

import model.Document;

public interface SetupService {
    boolean shouldIndex(Document document);
}
