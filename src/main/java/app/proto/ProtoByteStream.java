/*
 * Abstract InputStream that is also drainable and length-aware, with a protobuf-typed field and a
 * byte-array stream for subclasses.
 */
package app.proto;

import app.stream.DrainableInput;
import app.stream.LengthAware;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public abstract class ProtoByteStream extends InputStream implements DrainableInput, LengthAware
{
    public com.google.protobuf.b_2 protoBuffer;
    public ByteArrayInputStream byteBuffer;
}
