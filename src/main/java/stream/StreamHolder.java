package stream;

/** A grpc stream under a renamed name (no members used). */
public interface StreamHolder {
}
