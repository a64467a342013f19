package assets;

/** Play Core's asset-pack asset access under a renamed name. */
public interface AssetAccess {
}
