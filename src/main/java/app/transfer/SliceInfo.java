package app.transfer;

/** Play Core's asset-pack slice description under a renamed name (no members used). */
public final class SliceInfo {
}
