package app.transfer;

/** Play Core's the asset-pack extractor's settings, under a renamed name. */
public interface TransferConfig {
}
