/*
 * Passes null to its superclass and records which message kind the builder is for.
 */
package builder;

/** protobuf-lite builders merged by the shrinker (kind = which message); unused here. */
public final class MessageBuilder extends com.google.protobuf.d0_2 {
    public final int kind;

    public MessageBuilder(int kind) {
        super(null);
        this.kind = kind;
    }
}
