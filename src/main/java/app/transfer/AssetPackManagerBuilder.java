/*
 * Multipurpose holder with three uses. As a ValueProvider, its get resolves ten providers and
 * builds an AssetPackManager. As a builder, it validates copied report fields and builds a
 * CrashReport. As a pair of a pending set and a RealtimeConnection, it lets flushPendingTasks
 * schedule a connection. Each method casts the fields to the types that one constructor stores, so
 * a method only works on an instance made by the matching constructor or filled in by hand.
 */
package app.transfer;

import android.content.Context;

import appcore.AppInstance;
import assets.AssetAccess;
import common.TaggedLogger;
import inject.CachedProvider;
import inject.LazyValue;
import inject.ValueProvider;
import installations.InstallationIdSource;
import modules.ModuleInstaller;
import storage.ConfigCache;
import configstore.FetchHandler;
import configstore.FetchMetadata;
import remoteconfig.RealtimeConnection;
import report.AppExitInfo;
import report.CrashReport;
import report.NdkPayload;
import report.Report;
import report.ReportSession;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

// Shared holder: what each field contains depends on the constructor that was used.
public final class AssetPackManagerBuilder implements ValueProvider {
    /**
     * Slots are untyped, and their names follow no single mode, so read the constructor that
     * filled them to know what each holds.
     */
    public Object pendingTasks;
    public Object sessionStore;
    public Object sdkVersionSource;
    public Object context;
    public Object gmpAppId;
    public Object platform;
    public Object installationUuid;
    public Object displayVersion;
    public Object buildVersion;
    public Object appContext;

    public AssetPackManagerBuilder() {}

    public AssetPackManagerBuilder(ValueProvider pendingTasks, ComponentProvider sessionStore, ComponentProvider sdkVersionSource, ValueProvider context, ValueProvider gmpAppId, ValueProvider platform, ValueProvider installationUuid, ValueProvider displayVersion, ValueProvider buildVersion, ValueProvider appContext) {
        this.pendingTasks = pendingTasks;
        this.sessionStore = sessionStore;
        this.sdkVersionSource = sdkVersionSource;
        this.context = context;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.appContext = appContext;
    }

    /**
     * Copies a CrashReport into the slots in property order, for example sdkVersion into
     * pendingTasks and appExitInfo into appContext. This lets build pass the same values back to
     * the CrashReport constructor in the same order.
     */
    public AssetPackManagerBuilder(Report report) {
        CrashReport crashReport = (CrashReport) report;
        pendingTasks = crashReport.sdkVersion;
        sessionStore = crashReport.gmpAppId;
        sdkVersionSource = crashReport.platform;
        context = crashReport.installationUuid;
        gmpAppId = crashReport.firebaseInstallationId;
        platform = crashReport.buildVersion;
        installationUuid = crashReport.displayVersion;
        displayVersion = crashReport.session;
        buildVersion = crashReport.ndkPayload;
        appContext = crashReport.appExitInfo;
    }

    /**
     * The same LinkedHashSet instance goes to the RealtimeConnection constructor and stays in
     * pendingTasks, so flushPendingTasks sees the set that the connection was given.
     */
    public AssetPackManagerBuilder(AppInstance appInstance, InstallationIdSource installations, FetchHandler fetchHandler, ConfigCache cacheClient, Context androidContext, FetchMetadata metadataClient, ScheduledExecutorService executor) {
        pendingTasks = new LinkedHashSet<>();
        sessionStore = new RealtimeConnection(appInstance, installations, fetchHandler, cacheClient, androidContext, (Set) pendingTasks, metadataClient, executor);
        this.context = appInstance;
        this.sdkVersionSource = fetchHandler;
        this.gmpAppId = installations;
        this.platform = cacheClient;
        this.installationUuid = androidContext;
        displayVersion = "firebase";
        this.buildVersion = metadataClient;
        this.appContext = executor;
    }

    /**
     * Synchronized on this holder. An empty set does nothing, and a non-empty one schedules a
     * connection with zero delay. Instances from the other constructors hold no Set here, so the
     * cast or the isEmpty call fails.
     */
    public final synchronized void flushPendingTasks() {
        Set<?> pending = (Set<?>) this.pendingTasks;
        if (!pending.isEmpty()) {
            RealtimeConnection sessionStore = (RealtimeConnection) this.sessionStore;
            sessionStore.scheduleConnection(0L);
        }
    }

    /**
     * Only six properties are required; the slots for firebaseInstallationId, session, ndkPayload
     * and appExitInfo may stay null. Missing names build up in check order, so a null pendingTasks
     * and a null context give Missing required properties: sdkVersion installationUuid.
     */
    public final CrashReport build() {
        String missing = "";
        if (this.pendingTasks == null) {
            missing = " sdkVersion";
        }
        if (this.sessionStore == null) {
            missing = missing.concat(" gmpAppId");
        }
        if (this.sdkVersionSource == null) {
            missing = StringUtil.concat(missing, " platform");
        }
        if (this.context == null) {
            missing = StringUtil.concat(missing, " installationUuid");
        }
        if (this.platform == null) {
            missing = StringUtil.concat(missing, " buildVersion");
        }
        if (this.installationUuid == null) {
            missing = StringUtil.concat(missing, " displayVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The casts expect the types that the Report constructor stored: sdkVersionSource must be
        // an Integer, and the other slots strings or report parts.
        return new CrashReport((String) this.pendingTasks, (String) this.sessionStore, (Integer) this.sdkVersionSource, (String) this.context, (String) this.gmpAppId, (String) this.platform, (String) this.installationUuid, (ReportSession) this.displayVersion, (NdkPayload) this.buildVersion, (AppExitInfo) this.appContext);
    }

    /**
     * Each provider is resolved in field order, except the second and eighth, which are wrapped as
     * lazy values instead of being resolved at once.
     */
    @Override
    public final Object get() {
        AssetPackRegistry registry = (AssetPackRegistry) ((ValueProvider) this.pendingTasks).get();
        LazyValue downloadExecutor = CachedProvider.lazy((ValueProvider) this.sessionStore);
        StateListenerRegistry stateManager = (StateListenerRegistry) ((ValueProvider) this.sdkVersionSource).get();
        AssetAccess listenerExecutor = (AssetAccess) ((ValueProvider) this.context).get();
        ExtractionTracker gmpAppId = (ExtractionTracker) ((ValueProvider) this.gmpAppId).get();
        PackSessionManager platform = (PackSessionManager) ((ValueProvider) this.platform).get();
        ChunkReader installationUuid = (ChunkReader) ((ValueProvider) this.installationUuid).get();
        LazyValue displayVersion = CachedProvider.lazy((ValueProvider) this.displayVersion);
        ModuleInstaller buildVersion = (ModuleInstaller) ((ValueProvider) this.buildVersion).get();
        PackMetadataStore appContext = (PackMetadataStore) ((ValueProvider) this.appContext).get();
        TaggedLogger log_tag = AssetPackManager.LOG_TAG;
        // Argument order matters. The lazy sessionStore value becomes the manager's
        // listenerExecutor, the resolved sdkVersionSource becomes its stateManager, and the lazy
        // displayVersion becomes the downloadExecutor that setForeground runs tasks on.
        return new AssetPackManager(registry, downloadExecutor, stateManager, displayVersion);
    }
}
