package report;

/** Crashlytics' report under a renamed name. */
public interface Report {
}
