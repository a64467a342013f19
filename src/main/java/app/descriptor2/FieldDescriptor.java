/*
 * Describes a field by a name plus a map of properties, with value equality over both parts.
 * Instances come either straight from the constructor, from forName with no properties, or from a
 * DescriptorBuilder started by builder.
 */
package app.descriptor2;

import app.common.DescriptorBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(name, 1);
    }

    /**
     * The map from Collections.emptyMap is immutable, so properties on such a descriptor cannot be
     * added to in place.
     */
    public static FieldDescriptor forName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) other;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Combines as name hash times 31 plus map hash, which agrees with equals comparing both
        // parts.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the map's values, so two descriptors whose properties differ only in keys
        // print alike.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
