/*
 * Defines a protobuf message class with one field, fields_, which the descriptor built in case 2
 * of i pairs with FieldReference. A static block creates the single DEFAULT_INSTANCE and passes it
 * to g0_2.t while the class initializes, so the instance exists before any accessor returns it.
 * The runtime then calls i to get fresh instances, a builder, the shared default, or one lazily
 * built parser.
 */
package query;

import com.google.protobuf.l1_2;
import com.google.protobuf.o1_2;
import com.google.protobuf.p1_2;

public final class FieldMap extends com.google.protobuf.g0_2 {
    static {
        FieldMap fieldMap = new FieldMap();
        DEFAULT_INSTANCE = fieldMap;
        com.google.protobuf.g0_2.t(FieldMap.class, fieldMap);
    }

    public static FieldMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new p1_2(DEFAULT_INSTANCE, "", new Object[]{"fields_", FieldReference.class});
            case 3:
                return new FieldMap();
            case 4:
                return new builder.MessageBuilder(10);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                l1_2 parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: reading the volatile PARSER outside the lock lets
                    // later calls skip synchronizing, and reading it again inside the lock stops
                    // two threads from each building a parser.
                    synchronized (FieldMap.class) {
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

    private static final FieldMap DEFAULT_INSTANCE;
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile l1_2 PARSER;
    private com.google.protobuf.m0_2 fields_ = o1_2.d;

}
