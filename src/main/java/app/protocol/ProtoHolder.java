/*
 * Passes ProtoMessage's default instance to the d0_2 superclass constructor and adds no members of
 * its own.
 */
package app.protocol;

import com.google.protobuf.d0_2;

public final class ProtoHolder extends d0_2 {
    public ProtoHolder() {
        super(ProtoMessage.getDefaultInstance());
    }
}
