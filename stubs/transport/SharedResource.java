package transport;

/** Stands in for gRPC's SharedResourceHolder.Resource (gRPC is not in the build): made once and shared. */
public interface SharedResource {
    Object create();

    void close(Object instance);
}
