/*
 * Runs one of twenty-eight small jobs chosen by an integer code, each casting the shared target
 * object to the type that job needs and acting on it once. Callers build an instance with a target
 * and a code, then hand it to a thread, executor or handler, which calls run. Most jobs finish in
 * one pass and return; the player-progress job posts this same instance back to its handler every
 * second, and the reference-cleaning job loops until its thread is interrupted. Codes 0 through 27
 * each have a case, and any other code falls to the transport start-up job.
 */
package app.dispatch3;

import app.ads.AdLoadListener;
import app.ads.NoOpAdLoader;
import app.ads.NoOpAdManager;
import app.ads.NoOpInitializer;
import app.adtasks.DeferredAdCall;
import app.adthreads.AdThreadTask;
import app.adthreads.AdWorker;
import app.analytics.AnalyticsFlags;
import app.analytics.AnalyticsHost;
import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsPreferences;
import app.analytics.BackgroundTransition;
import app.analytics.EventLogger;
import app.analytics.IdleTimer;
import app.analytics.SessionService;
import app.billing.BillingLogger;
import app.cache.ReferenceCleaner;
import app.cache.TrackedReference;
import app.common.SideSheetCalculator;
import app.compose.ComposerEngine;
import app.compose.VideoComposer;
import app.compose.listeners.CompletionHandler;
import app.compose.listeners.ComposeCallback;
import app.compose.listeners.ComposeListener;
import app.continuations.TaskContinuation;
import app.dispatch.OutputStream2;
import app.dispatch.StreamState;
import app.editor.ExportTask;
import app.enums.ComposeEnums;
import app.events.Payloads;
import app.filters.VideoFilter;
import app.inject.LazyProvider;
import app.installations.InstallationsClient;
import app.media.FileSource;
import app.progress.PlayerController;
import app.progressbar.ProgressDirection;
import app.sessions.SessionTracker;
import app.storage.ConfigFetchScheduler;
import app.storage.TimestampedValue;
import app.support.callbacks.TaskWrapper;
import app.tasks.ListenerEntry;
import app.tasks.PackTask;
import app.threads.MarkedExecutor;
import app.timing.TimeSpan;
import app.transfer.AssetPackLocation;
import app.transfer.AssetPackManager;
import app.transfer.LogEvents;
import app.transfer.MigrationRunner;
import app.transfer.PackStorage;
import app.transfer.PackSyncClient;
import app.transport.AsyncWriter;
import app.transport.Transport;
import app.utils.AppHelpers;
import app.widgets.ValueView;

import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.opengl.EGL14;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbvw;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bravovik.remoteforrca.ads.interstitial.coordinator.time.TimedInterAdCoordinator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * Runnable that performs one of several small tasks on {@link #target}, selected by {@link #taskType}.
 */
public final class TimerTask implements Runnable {

    /**
     * Selects the job in run; a value outside 0 to 27 runs the default transport case, so a code
     * must match the type of target or the cast in that case throws ClassCastException.
     */
    public final int taskType;
    /**
     * Object the selected job acts on; it is never checked against the code, so a mismatched pair
     * fails only when run executes.
     */
    public final Object target;


    /**
     * Stores the pair without validation; the same instance can be run again, which the
     * player-progress case relies on when it reposts itself.
     */
    public TimerTask(Object target, int i) {
        this.taskType = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Declared here so the video case can hold the rotation read in one try block and use it
        // after the block.
        Integer num;
        switch (this.taskType) {
            case 0:
                BillingConnection connection = (BillingConnection) this.target;
                // Resets the client before reporting, so a listener reacting to the timeout result
                // already sees no connected service.
                connection.client.state = 0;
                connection.client.service = null;
                BillingLogger billingLogger = connection.client.logger;
                BillingResult timeoutResult = BillingResults.serviceTimeout;
                // Logs the timeout result to the billing logger before delivering it, so the log
                // entry exists even if the delivery callback throws.
                billingLogger.log(LogEvents.failure(24, 6, timeoutResult));
                connection.deliverResult(timeoutResult);
                return;
            case 1:
                // Passes the target to a method on one of its own fields.
                com.bumptech.glide.q_2 registrant = (com.bumptech.glide.q_2) this.target;
                registrant.c.d(registrant);
                return;
            case 2:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // The getClass call throws NullPointerException right away when the target is
                // null, before the blocking loop starts.
                cleaner.getClass();
                // This loop blocks on the reference queue and cleans each reference as it is
                // dequeued, so this task needs a thread of its own. An interrupt restores the
                // thread's interrupt flag and ends the loop.
                while (true) {
                    try {
                        cleaner.cleanUp((TrackedReference) cleaner.referenceQueue.remove());
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                // Runs the wrapped task and logs any exception instead of rethrowing it, so one
                // failing job does not end the worker thread that runs it.
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Exception e) {
                    com.bumptech.glide.d_2.v("Executor", "Background execution failure.", e);
                    return;
                }
            case 4:
                NoOpAdLoader noOpAdLoader = (NoOpAdLoader) this.target;
                // Reports failure code 1 to the owner's listener; with no listener set the case
                // does nothing.
                AdLoadListener loaderListener = noOpAdLoader.owner.listener;
                if (loaderListener != null) {
                    try {
                        // A RemoteException from the listener is only logged, so the failure
                        // report is lost but run still returns normally.
                        loaderListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        zzbzt.zzk("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                }
                return;
            case 5:
                NoOpAdManager noOpAdManager = (NoOpAdManager) this.target;
                // Same failure report as the loader case, read from the manager's own listener
                // field instead of from an owner.
                AdLoadListener managerListener = noOpAdManager.listener;
                if (managerListener != null) {
                    try {
                        managerListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e3) {
                        zzbzt.zzk("Could not notify onAdFailedToLoad event.", e3);
                        return;
                    }
                }
                return;
            case 6:
                NoOpInitializer noOpInitializer = (NoOpInitializer) this.target;
                zzbkl zzbklVar = noOpInitializer.statusListener;
                if (zzbklVar != null) {
                    try {
                        // Reports completion with an empty status list, so the receiver sees no
                        // per-adapter entries.
                        zzbklVar.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e4) {
                        zzbzt.zzk("Could not notify onComplete event.", e4);
                        return;
                    }
                }
                return;
            case 7:
                zzbvw zzbvwVar = (zzbvw) this.target;
                // A null target is allowed here and skips the call rather than throwing.
                if (zzbvwVar != null) {
                    try {
                        zzbvwVar.zze(1);
                        return;
                    } catch (RemoteException e5) {
                        zzbzt.zzl("#007 Could not call remote method.", e5);
                        return;
                    }
                }
                return;
            case 8:
                ((DeferredAdCall) this.target).execute();
                return;
            case 9:
                AdThreadTask adThreadTask = (AdThreadTask) this.target;
                Thread currentThread = Thread.currentThread();
                // Attaches the current thread before running the task, so the task can see the
                // thread it runs on, for example to interrupt it later.
                AdThreadTask.attachThread(adThreadTask, currentThread);
                adThreadTask.runTask();
                return;
            case 10:
                ((AdWorker) this.target).runPending();
                return;
            case 11:
                BackgroundTransition transition = (BackgroundTransition) this.target;
                SessionTracker tracker = transition.tracker;
                long timestampMillis = transition.timestampMillis;
                ((SessionService) tracker.service).checkOnWorkerThread();
                AnalyticsLogger analyticsLogger = ((AnalyticsHost) ((SessionService) tracker.service).host).logger;
                AnalyticsHost.requireLogger(analyticsLogger);
                analyticsLogger.debug.log("Application going to the background");
                AnalyticsPreferences preferences = ((AnalyticsHost) ((SessionService) tracker.service).host).preferences;
                AnalyticsHost.requirePreferences(preferences);
                // Stores the background flag in preferences before the in-memory flag is set, so
                // both record the transition.
                preferences.backgroundFlag.set(true);
                SessionService sessionService = (SessionService) tracker.service;
                sessionService.checkOnWorkerThread();
                sessionService.backgrounded = true;
                // Unless the config defers the idle timer, cancels its alarm and records the
                // elapsed time right away with both flags false.
                if (!((AnalyticsHost) ((SessionService) tracker.service).host).config.deferIdleTimer()) {
                    IdleTimer idleTimer = ((SessionService) tracker.service).idleTimer;
                    long elapsedMillis = transition.elapsedMillis;
                    idleTimer.alarm.cancel();
                    ((SessionService) tracker.service).idleTimer.record(elapsedMillis, false, false);
                }
                zzqo.zzc();
                // When the timestamp-logging flag is on, only logs the timestamp and returns, so
                // the _ab event below is logged only when that flag is off.
                if (((AnalyticsHost) ((SessionService) tracker.service).host).config.isFlagEnabled(null, AnalyticsFlags.backgroundTimestampLogging)) {
                    AnalyticsLogger timestampLogger = ((AnalyticsHost) ((SessionService) tracker.service).host).logger;
                    AnalyticsHost.requireLogger(timestampLogger);
                    timestampLogger.verbose.logValue(Long.valueOf(timestampMillis), "Application backgrounded at: timestamp_millis");
                    return;
                }
                EventLogger eventLogger = ((AnalyticsHost) ((SessionService) tracker.service).host).eventLogger;
                AnalyticsHost.requireEventLogger(eventLogger);
                // Logs the _ab event with origin auto, an empty bundle and the transition
                // timestamp rather than the current time.
                eventLogger.logEvent("auto", "_ab", new Bundle(), timestampMillis);
                return;
            case 12:
                com.google.android.gms.common.api.internal.t_2 settler = (com.google.android.gms.common.api.internal.t_2) this.target;
                // Clears the flag first so that a later call can post again while this run checks
                // whether settling continues.
                settler.c = false;
                // While the behavior's helper still reports settling, calls b again with the same
                // stored value to keep going; once settling stops, j runs only if the behavior's L
                // field equals 2, and otherwise nothing more happens.
                if (((BottomSheetBehavior) settler.e).M != null && ((BottomSheetBehavior) settler.e).M.continueSettling(true)) {
                    settler.b(settler.b);
                    return;
                } else if (((BottomSheetBehavior) settler.e).L == 2) {
                    ((BottomSheetBehavior) settler.e).j(settler.b);
                    return;
                } else {
                    return;
                }
            case 13:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 14:
                PackStorage storage = (PackStorage) this.target;
                // Runs through every pack directory; a directory whose listFiles returns null
                // cannot be read and is skipped whole.
                Iterator<File> it = storage.packDirectories().iterator();
                while (it.hasNext()) {
                    File next = it.next();
                    if (next.listFiles() != null) {
                        PackStorage.cleanDirectory(next);
                        // Marks the newest version directory stale when it differs from the
                        // current version, for example latest 5 with current 4 creates
                        // 5/stale.tmp.
                        long version = PackStorage.latestVersion(next, false);
                        if (storage.versionSource.currentVersion() != version) {
                            File file = new File(next, String.valueOf(version));
                            File file2 = new File(file, "stale.tmp");
                            try {
                                // createNewFile returns false without error when the marker
                                // already exists, so running again is harmless; only an
                                // IOException is logged.
                                file2.createNewFile();
                            } catch (IOException unused2) {
                                PackStorage.logger.log("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // Cleans each child directory after the marker step; the list is read
                        // again here, so it includes the version directory that was just marked.
                        for (File file3 : next.listFiles()) {
                            PackStorage.cleanDirectory(file3);
                        }
                    }
                }
                return;
            case 15:
                AssetPackManager assetPackManager = (AssetPackManager) this.target;
                // Gets the sync client from its lazy provider on the thread that runs this task.
                PackSyncClient syncClient = (PackSyncClient) ((LazyProvider) assetPackManager.downloadExecutor).get();
                PackStorage packStorage = assetPackManager.registry;
                packStorage.getClass();
                HashMap hashMap = new HashMap();
                Logger packLogger = PackStorage.logger;
                HashMap<String, AssetPackLocation> hashMap2 = new HashMap<>();
                try {
                    // Collects a location for each pack whose path resolves and has an assets
                    // directory; a pack with no path or no assets directory is left out.
                    Iterator<File> it2 = packStorage.packDirectories().iterator();
                    while (it2.hasNext()) {
                        File next2 = it2.next();
                        String packPath = packStorage.packPath(next2.getName());
                        AssetPackLocation assetPackLocation = null;
                        if (packPath != null) {
                            File file4 = new File(packPath, "assets");
                            if (file4.isDirectory()) {
                                // getCanonicalPath can throw IOException, which ends the whole
                                // scan, but the locations found before it stay in the map.
                                String canonicalPath = file4.getCanonicalPath();
                                assetPackLocation = new AssetPackLocation(packPath, canonicalPath);
                            } else {
                                packLogger.log("Failed to find assets directory: %s", file4);
                            }
                        }
                        if (assetPackLocation != null) {
                            hashMap2.put(next2.getName(), assetPackLocation);
                        }
                    }
                } catch (IOException e8) {
                    packLogger.log("Could not process directory while scanning installed packs: %s", e8);
                }
                // Looks up the stored state only for packs that got a location, so a pack without
                // an assets directory is not reported to syncPacks.
                for (String str : hashMap2.keySet()) {
                    hashMap.put(str, packStorage.packState(str));
                }
                // Sends the pack-name to state map to the sync client and receives a task whose
                // listeners run on the listener executor.
                PackTask packTask = syncClient.syncPacks(hashMap);
                LazyProvider listenerProvider = (LazyProvider) assetPackManager.listenerExecutor;
                ListenerEntry firstEntry = new ListenerEntry((Executor) listenerProvider.get(), new SideSheetCalculator(packStorage, 24));
                com.bumptech.glide.manager.v_2 listenerQueue = (com.bumptech.glide.manager.v_2) packTask.listeners;
                // Adds the first listener, which carries the pack storage, and notifies at once so
                // it fires if the task has already completed.
                listenerQueue.Q(firstEntry);
                packTask.notifyListeners();
                // The second listener is added and notified the same way; each notifyListeners
                // call covers the listeners added so far.
                ListenerEntry secondEntry = new ListenerEntry((Executor) listenerProvider.get(), TimeSpan.instance);
                com.bumptech.glide.manager.v_2 listenerQueue2 = (com.bumptech.glide.manager.v_2) packTask.listeners;
                listenerQueue2.Q(secondEntry);
                packTask.notifyListeners();
                return;
            case 16:
                // Goes to the auth object's d collection and acts only when it has an element.
                Iterator it3 = ((FirebaseAuth) this.target).d.iterator();
                if (it3.hasNext()) {
                    androidx.fragment.app.e_2.p(it3.next());
                    throw null;
                }
                return;
            case 17:
                ((ThreadLocal) ((MarkedExecutor) this.target).insideExecutor).set(Boolean.TRUE);
                return;
            case 18:
                OutputStream2 outputStream2 = (OutputStream2) this.target;
                // Reads the shared sequence counter without using it.
                int i2 = OutputStream2.sequence;
                // Moves to the initial state with an empty payload only when the stream is still
                // pending; in any other state it does nothing.
                if (outputStream2.isPending()) {
                    outputStream2.moveTo(StreamState.Initial, Payloads.empty);
                    return;
                }
                return;
            case 19:
                ConfigFetchScheduler scheduler = (ConfigFetchScheduler) this.target;
                // Does nothing when fetching is not allowed; otherwise it either schedules a retry
                // or starts a fetch.
                if (scheduler.canFetch()) {
                    TimestampedValue backoff = scheduler.metadata.backoffState();
                    scheduler.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // While the stored backoff time is still in the future, schedules a retry
                    // instead of fetching.
                    if (new Date(currentTimeMillis).before(backoff.time)) {
                        scheduler.scheduleRetry();
                    } else {
                        InstallationsClient installations = (InstallationsClient) scheduler.installations;
                        Task tokenTask = installations.fetchToken();
                        Task idTask = installations.fetchId();
                        // Starts the token and id requests together; whenAllComplete finishes once
                        // both end, even if one fails, so the continuation must check each result.
                        Task continueWithTask = Tasks.whenAllComplete(tokenTask, idTask).continueWithTask(scheduler.executor, new TaskContinuation(scheduler, tokenTask, idTask, 7));
                        // Waits for the continuation to finish, whether or not it succeeds, then
                        // passes the scheduler and that task to the wrapper on the same executor.
                        Tasks.whenAllComplete(continueWithTask).continueWith(scheduler.executor, new TaskWrapper(9, scheduler, continueWithTask));
                    }
                }
                return;
            case 20:
                CircularProgressBar circularProgressBar = (CircularProgressBar) this.target;
                // Does nothing outside indeterminate mode, so turning that mode off stops the loop
                // at the next run.
                if (circularProgressBar.getIndeterminateMode()) {
                    if (circularProgressBar.b != null) {
                        // Posts the next run 1500 ms ahead, matching the 1500 ms animation below,
                        // so each sweep starts as the one before it ends.
                        circularProgressBar.b.postDelayed(circularProgressBar.M, 1500L);
                    }
                    // Reverses direction on each run: when the K check passes it sweeps to the
                    // left and animates back to 0, and otherwise it sweeps to the right and
                    // animates to the maximum.
                    CircularProgressBar.a(circularProgressBar, CircularProgressBar.e(circularProgressBar.K) ? ProgressDirection.TO_LEFT : ProgressDirection.TO_RIGHT);
                    if (CircularProgressBar.e(circularProgressBar.K)) {
                        CircularProgressBar.h(circularProgressBar, 0.0f, 1500L, 12);
                        return;
                    } else {
                        CircularProgressBar.h(circularProgressBar, circularProgressBar.getProgressMax(), 1500L, 12);
                        return;
                    }
                }
                return;
            case 21:
                ((TimedInterAdCoordinator) this.target).timeToPopReached.invoke();
                return;
            case 22:
                VideoComposer composer = (VideoComposer) this.target;
                if (composer.logger == null) {
                    // Creates a default logger only when none is set, so a logger set by the
                    // caller is kept.
                    composer.logger = new AppHelpers();
                }
                composer.engine = new ComposerEngine(composer.logger);
                // Makes a new engine for each compose run; it is released at the end of this case
                // so the next run starts fresh.
                composer.engine.progressListener = new MigrationRunner(this, 17);
                FileSource rotationSource = composer.source;
                // Falls back to 0 when the rotation cannot be read.
                num = 0;
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Reads the rotation metadata from the source file descriptor; a null value
                    // makes num null and leads to the unsupported-file failure.
                    mediaMetadataRetriever.setDataSource((FileDescriptor) rotationSource.fileDescriptor);
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(24);
                    // A non-numeric value makes Integer.valueOf throw NumberFormatException, which
                    // the RuntimeException catch logs, so num keeps the preset 0.
                    num = extractMetadata != null ? Integer.valueOf(extractMetadata) : null;
                } catch (IllegalArgumentException e9) {
                    composer.logger.getClass();
                    Log.e("MediaMetadataRetriever", "getVideoRotation IllegalArgumentException", e9);
                } catch (RuntimeException e10) {
                    composer.logger.getClass();
                    Log.e("MediaMetadataRetriever", "getVideoRotation RuntimeException", e10);
                } catch (Exception e11) {
                    composer.logger.getClass();
                    Log.e("MediaMetadataRetriever", "getVideoRotation Exception", e11);
                } finally {
                    // Releases the retriever even after a failure; a release error is logged and
                    // does not stop the compose.
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (RuntimeException e12) {
                            composer.logger.getClass();
                            Log.e("e", "Failed to release mediaMetadataRetriever.", e12);
                        } catch (IOException e13) {
                            // An IOException from release is wrapped unchecked, so it ends run
                            // instead of being logged.
                            throw new RuntimeException(e13);
                        }
                    }
                }
                FileSource resolutionSource = composer.source;
                Size size = null;
                MediaMetadataRetriever resolutionRetriever = null;
                try {
                    resolutionRetriever = new MediaMetadataRetriever();
                    resolutionRetriever.setDataSource((FileDescriptor) resolutionSource.fileDescriptor);
                    String widthValue = resolutionRetriever.extractMetadata(18);
                    String heightValue = resolutionRetriever.extractMetadata(19);
                    // Builds a size only when both width and height are present; a missing value
                    // or a parse error leaves size null.
                    if (widthValue != null && heightValue != null) {
                        size = new Size(Integer.parseInt(widthValue), Integer.parseInt(heightValue));
                    }
                } catch (IllegalArgumentException e14) {
                    composer.logger.getClass();
                    Log.e("MediaMetadataRetriever", "getVideoResolution IllegalArgumentException", e14);
                } catch (RuntimeException e15) {
                    composer.logger.getClass();
                    Log.e("MediaMetadataRetriever", "getVideoResolution RuntimeException", e15);
                } catch (Exception e16) {
                    composer.logger.getClass();
                    Log.e("MediaMetadataRetriever", "getVideoResolution Exception", e16);
                } finally {
                    if (resolutionRetriever != null) {
                        try {
                            resolutionRetriever.release();
                        } catch (RuntimeException e17) {
                            composer.logger.getClass();
                            Log.e("e", "Failed to release mediaMetadataRetriever.", e17);
                        } catch (IOException e18) {
                            throw new RuntimeException(e18);
                        }
                    }
                }
                // Composes only when both the input size and the rotation are known; otherwise it
                // reports an unsupported file naming the source.
                if (size != null && num != null) {
                    if (composer.filter == null) {
                        composer.filter = new VideoFilter();
                    }
                    // Treats fill mode 0 as unset and replaces it with 1.
                    if (composer.fillMode == 0) {
                        composer.fillMode = 1;
                    }
                    // Fill mode 3 is rejected with a failure, so no output is written for it.
                    if (composer.fillMode == 3) {
                        VideoComposer.notifyFailed(composer, new IllegalAccessException("FillMode.CUSTOM must need fillModeCustomItem."));
                        return;
                    }
                    // Works out an output size only when none is set; a caller-set size is kept as
                    // given.
                    if (composer.outputSize == null) {
                        if (composer.fillMode == 3) {
                            composer.outputSize = size;
                        } else {
                            int rotation = ComposeEnums.rotationOf(0 + num.intValue());
                            // For rotation codes 2 and 4 swaps width and height, for example
                            // 1920x1080 becomes 1080x1920; any other code keeps the input size.
                            composer.outputSize = rotation == 2 || rotation == 4 ? new Size(size.getHeight(), size.getWidth()) : size;
                        }
                    }
                    float f2 = composer.timeScale;
                    // Clamps the time scale to the range 0.125 to 8, so 0.05 becomes 0.125 and 10
                    // becomes 8.
                    if (f2 < 0.125f) {
                        composer.timeScale = 0.125f;
                    } else if (f2 > 8.0f) {
                        composer.timeScale = 8.0f;
                    }
                    if (composer.eglContext == null) {
                        // Falls back to no shared EGL context when the caller set none.
                        composer.eglContext = EGL14.EGL_NO_CONTEXT;
                    }
                    composer.logger.getClass();
                    Log.d("e", "rotation = " + (0 + num.intValue()));
                    composer.logger.getClass();
                    Log.d("e", "rotation = ".concat(ComposeEnums.rotationName(ComposeEnums.rotationOf(0 + num.intValue()))));
                    composer.logger.getClass();
                    Log.d("e", "inputResolution width = " + size.getWidth() + " height = " + size.getHeight());
                    composer.logger.getClass();
                    Log.d("e", "outputResolution width = " + composer.outputSize.getWidth() + " height = " + composer.outputSize.getHeight());
                    composer.logger.getClass();
                    Log.d("e", "fillMode = ".concat(ComposeEnums.fillModeName(composer.fillMode)));
                    try {
                        // A negative bitrate means derive it as width times height times 7.5, for
                        // example 1280x720 gives 6,912,000.
                        if (composer.bitrate < 0) {
                            int bitrate = (int) (composer.outputSize.getWidth() * 7.5 * composer.outputSize.getHeight());
                            composer.logger.getClass();
                            Log.d("e", "bitrate=" + bitrate);
                            composer.bitrate = bitrate;
                        }
                        // Encodes on this thread and returns when done; any exception is logged
                        // and reported, which ends the case before the listener step and before
                        // the executor shuts down.
                        composer.engine.compose(composer.source, composer.outputPath, composer.outputSize, composer.filter, composer.bitrate, ComposeEnums.rotationOf(0 + num.intValue()), size, composer.fillMode, composer.timeScale, composer.engineOptions, composer.eglContext);
                    } catch (Exception e29) {
                        // Codec failures are logged with a hint about width, height, bitrate and
                        // format, then reported like any other error.
                        if (e29 instanceof MediaCodec.CodecException) {
                            AppHelpers codecLogger = composer.logger;
                            int i4 = VideoComposer.instanceCount;
                            codecLogger.getClass();
                            Log.e("e", "This devicel cannot codec with that setting. Check width, height, bitrate and video format.", e29);
                            VideoComposer.notifyFailed(composer, e29);
                            return;
                        }
                        AppHelpers composeLogger = composer.logger;
                        int i5 = VideoComposer.instanceCount;
                        composeLogger.getClass();
                        Log.e("e", "Unable to compose the engine", e29);
                        VideoComposer.notifyFailed(composer, e29);
                        return;
                    }
                    if (composer.listener != null) {
                        // Reports the exported file only when the engine was not canceled and an
                        // output path exists.
                        if (!composer.engine.canceled && composer.outputPath != null) {
                            String str2 = composer.outputPath;
                            File outputFile = new File(str2);
                            ComposeListener composeListener = composer.listener;
                            composeListener.getClass();
                            ComposeCallback callback = composeListener.holder.callback;
                            // Each link from listener to handler may be null, and any null one
                            // skips the export callback without error.
                            if (callback != null) {
                                CompletionHandler handler = callback.handler;
                                if (handler != null) {
                                    ((ExportTask) handler).onExported(outputFile);
                                }
                            }
                        } else {
                            composer.listener.getClass();
                        }
                    }
                    // Shuts down the composer's executor and drops the engine after a finished
                    // compose; a failed compose returns before this step.
                    composer.executor.shutdown();
                    composer.engine = null;
                    return;
                }
                VideoComposer.notifyFailed(composer, new UnsupportedOperationException("File type unsupported, path: " + composer.source));
                return;
            case 23:
                PlayerController playerController = (PlayerController) this.target;
                // Updates only while a player exists and is active; when either check fails it
                // does not post again, which ends the loop.
                if (playerController.mediaPlayer != null && playerController.playerActive) {
                    if (playerController.playerActive) {
                        // Passes whole seconds, since integer division turns a position of 5400 ms
                        // into 5.
                        playerController.updateProgress(playerController.mediaPlayer.getCurrentPosition() / 1000);
                    }
                    // Posts this same instance again after one second, so the job repeats until
                    // the player goes away or stops being active.
                    playerController.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 24:
                ((ValueView) this.target).setValue(0.0f);
                return;
            case 25:
                ((YouTubePlayerSeekBar) this.target).getVideoDurationTextView().setText("");
                return;
            case 26:
                DiscreteScrollView discreteScrollView = (DiscreteScrollView) this.target;
                // Reads a static field of the scroll view without using it before calling b on the
                // view.
                int i6 = DiscreteScrollView.r;
                discreteScrollView.b();
                return;
            case 27:
                AsyncWriter asyncWriter = (AsyncWriter) this.target;
                try {
                    // Writes out buffered bytes only when a sink exists and the buffer is not
                    // empty.
                    if (asyncWriter.sink != null && asyncWriter.buffer.size > 0) {
                        asyncWriter.sink.write(asyncWriter.buffer, asyncWriter.buffer.size);
                    }
                } catch (IOException e30) {
                    ((Transport) asyncWriter.errorHandler).onException(e30);
                }
                asyncWriter.buffer.getClass();
                try {
                    // Closes the sink before the socket, so nothing is written to the socket after
                    // it closes.
                    if (asyncWriter.sink != null) {
                        asyncWriter.sink.close();
                    }
                } catch (IOException e31) {
                    ((Transport) asyncWriter.errorHandler).onException(e31);
                }
                try {
                    if (asyncWriter.socket != null) {
                        asyncWriter.socket.close();
                    }
                } catch (IOException e32) {
                    ((Transport) asyncWriter.errorHandler).onException(e32);
                }
                return;
            default:
                Transport transport = (Transport) this.target;
                transport.getClass();
                // Hands the start task to the transport's executor, then lifts the stream limit to
                // Integer.MAX_VALUE under the lock and drains pending work, so waiting streams can
                // start.
                transport.executor.execute(transport.startTask);
                synchronized (transport.lock) {
                    transport.streamLimit = Integer.MAX_VALUE;
                    // Drains inside the same lock that guards the limit, so no other thread sees
                    // the raised limit before the pending streams are handled.
                    transport.drainPending();
                }
                transport.getClass();
                return;
        }
    }

}
