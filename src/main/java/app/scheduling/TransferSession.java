/*
 * An abstract base whose public fields hold what an upload works with; they are unset until
 * assigned, and subclasses implement upload.
 */
package app.scheduling;

/** transport-runtime's Uploader as the store queries see it: its event store, scheduler, guard and context. */
public abstract class TransferSession {
    public storage.EventStore eventStore;
    public SessionCallbacks callbacks;
    public sync.Store store;
    public android.content.Context context;
    public time.Clock clock;

    /** Sends the context's pending events; attempt counts the tries so far. */
    public abstract void upload(dialogs.DialogFactory transportContext, int attempt);
}
