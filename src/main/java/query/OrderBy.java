/*
 * Protobuf-lite message whose single default instance is created eagerly.
 */
package query;

import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;

/** Firestore v1 StructuredQuery.OrderBy (protobuf-lite message; only its default instance and builder are used). */
public final class OrderBy extends g0_2 {
    private static final OrderBy DEFAULT_INSTANCE = new OrderBy();

    public static OrderBy getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    public Object i(f0_2 method) { return method == f0_2.NEW_BUILDER ? new OrderByBuilder() : DEFAULT_INSTANCE; }
}
