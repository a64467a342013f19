package app.storage;

/**
 * Sets owner.dirty while holding the owner's monitor, then calls refresh after releasing it.
 */
public final class OwnerRefresher {

    public final StorageOwner owner;

    public OwnerRefresher(StorageOwner owner) {
        this.owner = owner;
    }

    public final void markDirtyAndRefresh() {
        synchronized (owner) {
            owner.dirty = true;
        }
        owner.refresh();
    }

}
