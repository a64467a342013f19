package app.transfer;

/** Play Core's asset-pack metadata store under a renamed name. */
public interface PackMetadataStore {
}
