package app.codec;

/** grpc's Compressor as the bundled stream code names it. */
public interface Compressor {
}
