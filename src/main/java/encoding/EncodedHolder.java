/*
 * Pairs a byte array with a header carrying a string id; both classes only store what their
 * constructors receive.
 */
package encoding;

/** A decoded blob and its header. */
public final class EncodedHolder {
    public final Header header;
    public final byte[] data;

    public EncodedHolder(Header header, byte[] data) {
        this.header = header;
        this.data = data;
    }

    public static final class Header {
        public final String id;

        public Header(String id) {
            this.id = id;
        }
    }
}
