/*
 * Bundles many small deferred actions into one Runnable: the constructor stores a selector and one
 * target object, and run() switches on the selector, casts the target to the type that case
 * expects and performs that action. The selector and target must agree, because nothing checks the
 * pairing until run() casts the target, where a mismatch throws ClassCastException. Most cases
 * forward to a single method on the target. A few carry their own logic: delivering a stored
 * result to listeners, settling a side sheet drag, clearing a migration marker, timing out a
 * connection, and rethrowing errors.
 */
package androidx.constraintlayout.helper.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.animation.Composition;
import app.animation.ResourceCache;
import app.animation.ResultListener;
import app.animation.ResultTask;
import app.animation.ResultValue;

import build.BuildInfo;

import callbacks.DragCallback;

import com.google.android.gms.common.api.internal.t_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.bravovik.remoteforrca.adapters.smart.tools.DeviceAsyncDiscovery;
import com.bravovik.remoteforrca.addtomodulesssss.views.DragHandleView;

import ui.Completion;

import connectivity.TimeoutHandler;

import errors.ErrorHandler;

import holders.ContextHolder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;

import jobs.WorkRequest;

import keys.QueryKey;

import layers.Animator2;

import local.ChannelHolder;
import local.ChannelOptions;
import local.DataSource;
import local.DocumentCache;
import local.MutationQueue;
import local.QueueProcessor;
import local.SqlDatabase;
import local.StreamHolder;
import local.TaskWrapper;

import model.Document2;

import observers.Observer2;

import reading.Reader;

import scheduling.Scheduler;

import state.StateHolder;

import app.cir.ConnectionState;

import app.transfer.Logger;
import app.transfer.MigrationRunner;

import app.dispatch.OutputStream2;
import app.dispatch.StreamState;

import tasks.ConstraintHolder;

import app.clicks.PopupHelper;
import app.clicks.Presenter;

import timing.Job;

import utils.LogTool;
import utils.StreamCloser;

import validation.Checks;

import wrappers.HolderWrapper;

/**
 * Runnable that performs one of several deferred actions on {@code b}, selected by {@code a}.
 */
public final class a_2 implements Runnable {
    /**
     * Selects the action in run(). Values 0 to 28 other than 11 have their own case; 11, negatives
     * and anything above 28 fall to the default branch.
     */
    public final int a;
    /**
     * Single target of the action; its required type depends on a, and it is stored with no null
     * or type check.
     */
    public final Object b;

    /**
     * Runs the selected action on each call; nothing here marks it done, so reposting the same
     * instance repeats its side effects.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                Carousel.a((Carousel) this.b);
                return;
            case 1:
                DefaultSpecialEffectsController.g((ArrayList) this.b);
                return;
            case 2:
                Fragment.j((Fragment) this.b);
                return;
            case 3:
                ((InvalidationTracker) this.b).onAutoCloseCallback$room_runtime_release();
                return;
            case 4:
                CoroutineWorker.a((CoroutineWorker) this.b);
                return;
            case 5:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.b);
                return;
            case 6:
                ConstraintTrackingWorker.a((WorkRequest) this.b);
                return;
            case 7:
                InputStream inputStream = (InputStream) this.b;
                // read only for the class initialization side effect
                HashMap resourceCache = ResourceCache.CACHE;
                StreamCloser.closeQuietly(inputStream);
                return;
            case 8:
                Composition composition = (Composition) this.b;
                Semaphore semaphore = composition.semaphore;
                Animator2 animator = composition.animator;
                // With no animator attached the case returns at once and never touches the
                // semaphore.
                if (animator != null) {
                    try {
                        semaphore.acquire();
                        // Pushes the source's current value into the animator while the permit is
                        // held, so updates on this path do not overlap with other users of the
                        // same semaphore.
                        animator.update(composition.source.current());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 9:
                ResultTask resultTask = (ResultTask) this.b;
                ResultValue resultValue = resultTask.result;
                // A null result means nothing has been produced yet, so nothing is delivered.
                if (resultValue == null) {
                    return;
                }
                Object value = resultValue.value;
                // A non-null value takes priority: the exception is read only when value is null.
                if (value != null) {
                    resultTask.deliverValue(value);
                    return;
                }
                Throwable error = resultValue.exception;
                synchronized (resultTask) {
                    // Listeners are called on a copy, so a listener that changes the listener list
                    // during onResult does not disturb this loop.
                    ArrayList arrayList = new ArrayList(resultTask.failureListeners);
                    // With no failure listeners the error is only logged as a warning, not thrown.
                    if (arrayList.isEmpty()) {
                        LogTool.warn("Lottie encountered an error but no failure listener was added:", error);
                        return;
                    }
                    Iterator listenerIterator = arrayList.iterator();
                    // Each listener gets the same throwable, in list order, and the whole loop
                    // runs while holding the task's monitor.
                    while (listenerIterator.hasNext()) {
                        ((ResultListener) listenerIterator.next()).onResult(error);
                    }
                    return;
                }
            case 10:
                StateHolder stateHolder = (StateHolder) this.b;
                // getClass() here only forces a NullPointerException when the holder is null.
                stateHolder.getClass();
                // Builds a second task around the holder with selector 9 and posts it to the
                // holder's handler instead of doing the work directly.
                androidx.constraintlayout.core.state.a_2 stateTask = new androidx.constraintlayout.core.state.a_2(stateHolder, 9);
                ((ConstraintHolder) stateHolder.handler).post(stateTask);
                return;
            case 12:
                t_2 sheetSettler = (t_2) this.b;
                // Clears c before anything else, so it reads false whether settling continues or
                // ends.
                sheetSettler.c = false;
                ViewDragHelper viewDragHelper = ((SideSheetBehavior) sheetSettler.e).i;
                // While ViewDragHelper.continueSettling reports the view still moving, the settler
                // calls its own b with the stored target so settling goes on.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    sheetSettler.b(sheetSettler.b);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetSettler.e;
                // Once settling stops, or there is no drag helper, the behavior's b gets the
                // target only when its field h equals 2; otherwise this case has no effect.
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.b(sheetSettler.b);
                    return;
                }
                return;
            case 13:
                ((Presenter) this.b).update(true);
                return;
            case 14:
                PopupHelper popupHelper = (PopupHelper) this.b;
                boolean isPopupShowing = popupHelper.autoCompleteView.isPopupShowing();
                // updateState runs before popupShowing is assigned, so during that call the field
                // still holds the previous state.
                popupHelper.updateState(isPopupShowing);
                popupHelper.popupShowing = isPopupShowing;
                return;
            case 15:
                DataSource dataSource = (DataSource) ((HolderWrapper) this.b).value;
                dataSource.getClass();
                new androidx.constraintlayout.core.state.a_2(dataSource, 21);
                dataSource.getClass();
                throw null;
            case 16:
                ContextHolder contextHolder = (ContextHolder) this.b;
                ChannelHolder channelHolder = (ChannelHolder) contextHolder.target;
                ChannelOptions channelOptions = (ChannelOptions) contextHolder.argument;
                channelHolder.getClass();
                new TaskWrapper(3, channelHolder, channelOptions);
                channelHolder.getClass();
                throw null;
            case 17:
                MigrationRunner migrationRunner = (MigrationRunner) this.b;
                migrationRunner.getClass();
                // The flag starts false and sits in a one-element array handed to the row
                // callback; the cleanup below runs only if it is true afterwards.
                Boolean[] boolArr = {Boolean.FALSE};
                ((SqlDatabase) migrationRunner.database).query("SELECT migration_name FROM data_migrations").forEach(new androidx.constraintlayout.core.state.a_2(boolArr, 3));
                if (boolArr[0].booleanValue()) {
                    // Distinct uids are gathered into a set, so each uid appears once.
                    HashSet hashSet = new HashSet();
                    ((SqlDatabase) migrationRunner.database).query("SELECT DISTINCT uid FROM mutation_queues").forEach(new androidx.constraintlayout.core.state.a_2(hashSet, 4));
                    ((SqlDatabase) migrationRunner.database).getClass();
                    Iterator uidIterator = hashSet.iterator();
                    if (uidIterator.hasNext()) {
                        QueryKey queryKey = new QueryKey((String) uidIterator.next());
                        SqlDatabase database = (SqlDatabase) migrationRunner.database;
                        MutationQueue mutationQueue = database.getQueue(queryKey, database.getIndex(queryKey));
                        Set documentKeys = new HashSet();
                        Iterator documentIterator = ((ArrayList) ((d_2) mutationQueue).c()).iterator();
                        while (documentIterator.hasNext()) {
                            Document2 document2 = (Document2) documentIterator.next();
                            documentKeys.addAll(document2.getKeys());
                        }
                        DocumentCache documentCache = ((SqlDatabase) migrationRunner.database).getCache(queryKey);
                        new QueueProcessor(null, mutationQueue, documentCache, ((SqlDatabase) migrationRunner.database).getIndex(queryKey));
                        throw null;
                    }
                    // Reached only when no uid was found; the BUILD_OVERLAYS marker row is deleted
                    // using a bound ? parameter rather than string concatenation.
                    SqlDatabase sqlDatabase = (SqlDatabase) migrationRunner.database;
                    Object[] args = new Object[1];
                    // read only for the class initialization side effect
                    int buildFlags = BuildInfo.FLAGS;
                    args[0] = "BUILD_OVERLAYS";
                    sqlDatabase.execute("DELETE FROM data_migrations WHERE migration_name = ?", args);
                }
                return;
            case 18:
                StreamHolder streamHolder = (StreamHolder) this.b;
                // The identity hash is formatted as hex by %x, so separate instances of the same
                // stream class can be told apart in the log.
                Logger.log(1, ((OutputStream2) streamHolder.stream).getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode((OutputStream2) streamHolder.stream));
                OutputStream2 outputStream = (OutputStream2) streamHolder.stream;
                outputStream.state = StreamState.Open;
                outputStream.getClass();
                throw null;
            case 19:
                TimeoutHandler timeoutHandler = (TimeoutHandler) this.b;
                timeoutHandler.getClass();
                timeoutHandler.getClass();
                com.bumptech.glide.c_2.D(timeoutHandler.getState() == ConnectionState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                // Locale.ENGLISH keeps the digits the same on any device locale; after logging the
                // 10 second timeout the connection is marked OFFLINE.
                timeoutHandler.log(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", Integer.valueOf(10)));
                timeoutHandler.setState(ConnectionState.OFFLINE);
                return;
            case 20:
                Throwable throwable = (Throwable) this.b;
                // An OutOfMemoryError is rethrown as a new OutOfMemoryError with the original as
                // its cause, keeping the error type; any other throwable is wrapped in a
                // RuntimeException, so this case never returns normally.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (24.7.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(throwable);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (24.7.0).", throwable);
            case 21:
                Job job = (Job) this.b;
                ((Scheduler) job.scheduler).checkThread();
                // The task runs only while job.future is non-null, and clearFuture is called
                // before it, so the job's own state is updated before any code in the task runs.
                if ((ScheduledFuture) job.future != null) {
                    job.clearFuture();
                    ((Runnable) job.task).run();
                }
                return;
            case 22:
                RuntimeException runtimeException = (RuntimeException) this.b;
                // read only for the class initialization side effect
                int errorMode = ErrorHandler.MODE;
                // Rethrows the exception unchanged on whichever thread runs this Runnable, so it
                // escapes run() there.
                throw runtimeException;
            case 23:
                Observer2 observer = (Observer2) this.b;
                // read only for the class initialization side effect
                Object observerLock = Observer2.LOCK;
                observer.complete(false);
                return;
            case 24:
                com.google.firebase.storage.o_2 storageTask = (com.google.firebase.storage.o_2) this.b;
                // read only for the class initialization side effect
                HashMap storageTasks = com.google.firebase.storage.o_2.j;
                storageTask.getClass();
                // b() sits in finally, so it runs whether e() returns or throws; an exception from
                // e() still propagates after b() finishes.
                try {
                    storageTask.e();
                } finally {
                    storageTask.b();
                }
                return;
            case 25:
                // Only passes the captured object to Checks.checkNotNull; no other work is done in
                // this case.
                Checks.checkNotNull((DeviceAsyncDiscovery) this.b, "this$0");
                return;
            case 26:
                final EditText editText = (EditText) this.b;
                Checks.checkNotNull(editText, "$this_requestFocusAndPopOpenKeyboard");
                // Sends a synthetic down event (action 0) and then an up event (action 1) at 0,0
                // stamped with the current uptime, so the field receives a tap.
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0));
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0));
                return;
            case 27:
                DragHandleView dragHandleView = (DragHandleView) this.b;
                // read only for the class initialization side effect
                int noValue = DragHandleView.NO_VALUE;
                Checks.checkNotNull(dragHandleView, "this$0");
                DragCallback dragCallback = dragHandleView.callback;
                // The callback is optional; with none set the case ends quietly.
                if (dragCallback != null) {
                    dragCallback.notifyDragged();
                    return;
                }
                return;
            case 28:
                final Runnable runnable = (Runnable) this.b;
                // read only for the class initialization side effect
                final int completionMode = Completion.MODE;
                Checks.checkNotNull(runnable, "$completion");
                // The completion runs directly on the current thread, right after the null check.
                runnable.run();
                return;
            default:
                // Every selector without its own case lands here, so b must then be a Reader.
                Reader.process((Reader) this.b);
                return;
        }
    }

    /**
     * Stores the target and selector without checking either; a wrong pairing shows up only when
     * run() casts b.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
