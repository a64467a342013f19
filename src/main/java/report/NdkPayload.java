package report;

/** Crashlytics' NDK payload under a renamed name. */
public interface NdkPayload {
}
