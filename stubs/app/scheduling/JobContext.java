// Stands in for transport-runtime's Uploader as the bundled code names it (its event store is private in the
// served library): the stores it writes to.
package app.scheduling;

public abstract class JobContext {
    public Object store;
    public Object holder;
}
