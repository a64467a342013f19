package transport;

/** Stands in for gRPC's ChannelBuilderDefaultPortProvider (gRPC is not in the build). */
public interface DefaultPortProvider {
    int getDefaultPort();
}
