/*
 * Holds three parts set once by the constructor; settings and module are typed only as Object.
 */
package app.resolve;

import storage.StorageManager;

/** kotlin-reflect's JavaResolverComponents under a renamed name: storage, settings and module. */
public final class ResolverComponents {
    public final StorageManager storageManager;
    public final Object settings;
    public final Object module;

    public ResolverComponents(StorageManager storageManager, Object settings, Object module) {
        this.storageManager = storageManager;
        this.settings = settings;
        this.module = module;
    }
}
