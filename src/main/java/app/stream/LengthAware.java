package app.stream;

/** grpc's KnownLength under the name the bundled stream uses. */
public interface LengthAware extends io.grpc.KnownLength {
}
