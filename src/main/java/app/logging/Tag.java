/*
 * Pairs a name with a number; both fields are final and set once by the constructor.
 */
package app.logging;

/** grpc's InternalLogId-style tag: a name and a number. */
public final class Tag {
    public final String name;
    public final int id;

    public Tag(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
