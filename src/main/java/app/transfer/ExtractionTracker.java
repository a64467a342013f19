package app.transfer;

/** Play Core's asset-pack extraction tracker under a renamed name. */
public interface ExtractionTracker {
}
