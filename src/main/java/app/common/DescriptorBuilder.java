/*
 * An immutable pair of a name and an integer kind, both fixed at construction and publicly
 * readable.
 */
package app.common;

/** firebase-encoders' FieldDescriptor.Builder under a renamed name. */
public final class DescriptorBuilder {
    public final String name;
    public final int kind;

    public DescriptorBuilder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
