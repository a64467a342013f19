package app.transfer;

/** Play Core's asset-pack session manager under a renamed name. */
public interface PackSessionManager {
}
