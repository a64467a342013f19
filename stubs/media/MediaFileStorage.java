// Stands in for Firestore's SQLite index manager (not served), as the bundled code names it; no members are used.
package media;

public abstract class MediaFileStorage {
}
