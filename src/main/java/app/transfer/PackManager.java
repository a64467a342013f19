package app.transfer;

/** Play Core's the asset-pack manager the downloader reports to, under a renamed name. */
public interface PackManager {
}
