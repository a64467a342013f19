/*
 * Single-method query engine returning an untyped result for a query and options.
 */
package query;

/** Firestore's local query engine as the bundled code calls it. */
public interface QueryRunner {
    Object run(Query query, QueryOptions options);
}
