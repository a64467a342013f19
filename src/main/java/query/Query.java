/*
 * Query identified by its path alone; the canonical id is that path unchanged.
 */
package query;

/** Firestore core Query/Target as the bundled code uses it. */
public class Query {
    public final String path;

    public Query(String path) { this.path = path; }

    public String canonicalId() { return path; }
}
