/*
 * Builder seeded with FieldReference's default instance through the superclass constructor.
 */
package query;

/** Builder of Firestore's StructuredQuery.FieldReference. */
public final class FieldReferenceBuilder extends com.google.protobuf.d0_2 {
    public FieldReferenceBuilder() { super(FieldReference.getDefaultInstance()); }
}
