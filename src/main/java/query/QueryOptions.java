package query;

/** Options of a Firestore local query (unused here). */
public class QueryOptions {
}
