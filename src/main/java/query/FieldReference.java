/*
 * Defines a protobuf message class with a single string field, fieldPath_, which the static
 * setFieldPath writes and getFieldPath reads. As in FieldMap, a static block creates the shared
 * default instance and passes it to g0_2.t. getDefaultInstance, defaultInstance and case 5 of i
 * all return that same object, and i builds its parser once behind a double-checked lock.
 */
package query;

import com.google.protobuf.l1_2;
import com.google.protobuf.p1_2;

public final class FieldReference extends com.google.protobuf.g0_2 {
    static {
        FieldReference fieldReference = new FieldReference();
        DEFAULT_INSTANCE = fieldReference;
        com.google.protobuf.g0_2.t(FieldReference.class, fieldReference);
    }

    public static void setFieldPath(FieldReference fieldReference, String fieldPath) {
        // These getClass calls act as null checks. A null message or a null path throws
        // NullPointerException before the assignment, so the message keeps its old value.
        fieldReference.getClass();
        fieldPath.getClass();
        fieldReference.fieldPath_ = fieldPath;
    }

    public static FieldReference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldReferenceBuilder newBuilder() {
        // The cast throws ClassCastException unless the returned object is a
        // FieldReferenceBuilder.
        return (FieldReferenceBuilder) DEFAULT_INSTANCE.h();
    }

    public final String getFieldPath() {
        return this.fieldPath_;
    }

    // Answers the protobuf runtime's per-message requests, selected by ordinal.
    @Override // com.google.protobuf.g0_2
    public final Object i(com.google.protobuf.f0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new p1_2(DEFAULT_INSTANCE, "", new Object[]{"fieldPath_"});
            case 3:
                return new FieldReference();
            case 4:
                return new FieldReferenceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                l1_2 parser = PARSER;
                if (parser == null) {
                    // Reading PARSER again under the lock keeps a thread that waited on the lock
                    // from replacing a parser another thread has already published.
                    synchronized (FieldReference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.e0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static FieldReference defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final FieldReference DEFAULT_INSTANCE;
    public static final int FIELD_PATH_FIELD_NUMBER = 2;
    private static volatile l1_2 PARSER;
    private String fieldPath_ = "";

}
