package app.scheduling;

/** transport-runtime's Uploader as the store queries see it: its event store. */
public abstract class TransferSession {
    public Object eventStore;
    public time.Clock clock;
}
