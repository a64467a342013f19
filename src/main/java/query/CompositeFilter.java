/*
 * Protobuf-lite message with one shared default instance created at class load.
 */
package query;

import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;

/** Firestore v1 StructuredQuery.CompositeFilter (protobuf-lite message; only its default instance and builder are used). */
public final class CompositeFilter extends g0_2 {
    private static final CompositeFilter DEFAULT_INSTANCE = new CompositeFilter();

    public static CompositeFilter getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    public Object i(f0_2 method) { return method == f0_2.NEW_BUILDER ? new CompositeFilterBuilder() : DEFAULT_INSTANCE; }
}
