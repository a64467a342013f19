package app.stream;

/** grpc's Drainable under the name the bundled stream uses. */
public interface DrainableInput extends io.grpc.Drainable {
}
