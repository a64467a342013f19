package report;

/** Crashlytics' application exit info under a renamed name. */
public interface AppExitInfo {
}
