/*
 * Protobuf-lite message with one eagerly created, shared default instance.
 */
package query;

import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;

/** Firestore v1 StructuredQuery.UnaryFilter (protobuf-lite message; only its default instance and builder are used). */
public final class UnaryFilter extends g0_2 {
    private static final UnaryFilter DEFAULT_INSTANCE = new UnaryFilter();

    public static UnaryFilter getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    public Object i(f0_2 method) { return method == f0_2.NEW_BUILDER ? new UnaryFilterBuilder() : DEFAULT_INSTANCE; }
}
