/*
 * Protobuf-lite message with one default instance shared by all callers.
 */
package query;

import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;

/** Firestore v1 StructuredQuery.FieldFilter (protobuf-lite message; only its default instance and builder are used). */
public final class FieldFilter extends g0_2 {
    private static final FieldFilter DEFAULT_INSTANCE = new FieldFilter();

    public static FieldFilter defaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    public Object i(f0_2 method) { return method == f0_2.NEW_BUILDER ? new FieldFilterBuilder() : DEFAULT_INSTANCE; }
}
