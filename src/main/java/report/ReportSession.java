package report;

/** Crashlytics' report session under a renamed name. */
public interface ReportSession {
}
