/*
 * An immutable value holding a report's identifiers, versions, session, NDK payload and exit info,
 * each set once by the constructor in the order of its parameters.
 */
package report;

/** Crashlytics' report under a renamed name: its required and optional parts. */
public final class CrashReport implements Report {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String buildVersion;
    public final String displayVersion;
    public final ReportSession session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    /**
     * No argument is checked, so any field, including the boxed platform, may be null. The many
     * String parameters share one type, so two swapped arguments still compile and land in the
     * wrong fields.
     */
    public CrashReport(String sdkVersion, String gmpAppId, Integer platform, String installationUuid, String firebaseInstallationId, String buildVersion, String displayVersion, ReportSession session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }
}
