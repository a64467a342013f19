// Stands in for Firestore's Value (com.google.firestore.v1, R8-renamed): a string, a timestamp or a map of values.
package values;

import com.google.protobuf.c2_2;

import java.util.Map;

public final class FieldValue {
    public final Object value;

    public FieldValue(Object value) {
        this.value = value;
    }

    /**
     * Returns this same object rather than a separate map message as Firestore does, so getField
     * reads the wrapped map directly.
     */
    public FieldValue asMap() {
        return this;
    }

    public FieldValue getField(String key) {
        return value instanceof Map ? (FieldValue) ((Map) value).get(key) : null;
    }

    public FieldValue requireField(String key) {
        FieldValue field = getField(key);
        if (field == null) throw new IllegalArgumentException(key);
        return field;
    }

    public c2_2 asTimestamp() {
        return value instanceof c2_2 ? (c2_2) value : new c2_2();
    }

    public String asString() {
        return value instanceof String ? (String) value : "";
    }
}
