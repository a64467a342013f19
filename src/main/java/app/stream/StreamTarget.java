package app.stream;

/** A grpc stream listener under its bundled name. */
public interface StreamTarget {
}
