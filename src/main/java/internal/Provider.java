package internal;

/** Play Core's internal Provider under a renamed name. */
public interface Provider {
    Object get();
}
