/*
 * Runs one of three jobs chosen by kind: uploading events for a transport context with an offline
 * fallback, decoding bytes into a holder kept in a shared map, or swapping and animating a button
 * icon. The int number holds the attempt count, the holder index or the drawable id, depending on
 * kind. The four-argument constructor always builds the icon job, while the general constructor
 * sets kind explicitly.
 */
package app.scheduling;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import app.bindings.EditFormBinding;
import app.dispatch3.HolderWrapper;
import app.ui.appselection.AppSelectionFragment;
import app.ui.appselection.IconAnimationListener;
import app.util.collect.Checks;

import dialogs.DialogFactory;

import com.bumptech.glide.RequestBuilder;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.bravovik.remoteforrca.R;

import encoding.EncodedHolder;
import storage.ConstraintHolder;
import storage.EventStore;
import sync.Store;
import time.UptimeClock;

import java.util.Locale;
import java.util.Map;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(int number, Context first, EditFormBinding second, IconAnimationListener third) {
        this.kind = 2;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TransferSession session = (TransferSession) this.first;
                DialogFactory transportContext = (DialogFactory) this.second;
                int attempt = this.number;
                Runnable onComplete = (Runnable) this.third;
                SessionCallbacks callbacks = session.callbacks;
                Store store = session.store;
                try {
                    EventStore eventStore = session.eventStore;
                    androidx.constraintlayout.core.state.a_2 storeTask = new androidx.constraintlayout.core.state.a_2(eventStore, 6);
                    ((ConstraintHolder) store).submit(storeTask);
                    // With no active network, or one that is not connected, the upload is skipped
                    // and the next attempt is scheduled inside a database transaction.
                    NetworkInfo networkInfo = ((ConnectivityManager) session.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        ConstraintHolder eventStoreImpl = (ConstraintHolder) store;
                        SQLiteDatabase database = eventStoreImpl.getDatabase();
                        androidx.constraintlayout.core.state.b_2 onTimeout = new androidx.constraintlayout.core.state.b_2(14);
                        UptimeClock clock = (UptimeClock) eventStoreImpl.clock;
                        long startTime = clock.now();
                        // Wait for the database lock until the configured timeout passes.
                        while (true) {
                            try {
                                database.beginTransaction();
                            } catch (SQLiteDatabaseLockedException lockedException) {
                                // Retries every 50 ms while the clock is below the start time plus
                                // lockoutMillis, so 10000 ms allows about 200 tries; after that
                                // the lock exception is passed to onTimeout.
                                if (clock.now() < eventStoreImpl.settings.lockoutMillis + startTime) {
                                    SystemClock.sleep(50L);
                                    continue;
                                }
                                onTimeout.apply(lockedException);
                            }
                            int nextAttempt = attempt + 1;
                            // retry gets attempt + 1 and false; the transaction is marked
                            // successful only if retry returns normally, and endTransaction always
                            // releases it.
                            try {
                                ((RecycleViewCallbackType) callbacks).retry(transportContext, nextAttempt, false);
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                            // Returning here skips the upload, but the outer finally still runs
                            // onComplete.
                            return;
                        }
                    }
                    // Online path; a SynchronizationException from anywhere in the try schedules
                    // attempt + 1 instead of propagating.
                    session.upload(transportContext, attempt);
                } catch (SynchronizationException synchronizationException) {
                    ((RecycleViewCallbackType) callbacks).retry(transportContext, attempt + 1, false);
                } finally {
                    // onComplete runs on every exit from this case, including the offline return
                    // and the retry after a SynchronizationException; other exceptions still
                    // propagate after it runs.
                    onComplete.run();
                }
                return;
            }
            case 1: {
                HolderWrapper wrapper = (HolderWrapper) this.first;
                byte[] data = (byte[]) this.second;
                int index = this.number;
                Map holders = (Map) this.third;
                // Holders are keyed by their header id under the map's own monitor, so tasks
                // sharing the map serialize their puts, and a repeated id replaces the earlier
                // holder.
                EncodedHolder holder = wrapper.createHolder(index, data);
                synchronized (holders) {
                    holders.put(holder.header.id, holder);
                }
                return;
            }
            default: {
                Context context = (Context) this.first;
                EditFormBinding editFormBinding = (EditFormBinding) this.second;
                Runnable runnable = (Runnable) this.third;
                int i = AppSelectionFragment.DEFAULT_MODE;
                // Each operand is checked for null first, so a missing context, binding or end
                // action fails here rather than inside Glide or the animation.
                Checks.checkNotNullParameter(context, "$context");
                Checks.checkNotNullParameter(editFormBinding, "$binding");
                Checks.checkNotNullParameter(runnable, "$withEndAction");

                int btnIcon = number;
                // Only the left_arrow drawable is mirrored: when the default locale is not
                // left-to-right it becomes right_arrow, and every other id loads unchanged.
                if (btnIcon == R.drawable.left_arrow && (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != ViewCompat.LAYOUT_DIRECTION_LTR)) {
                    btnIcon = R.drawable.right_arrow;
                }
                RequestBuilder reqBuilderTaskCallback = com.bumptech.glide.Glide.with(context).load(btnIcon);
                AppCompatImageView keyIcon = (AppCompatImageView) editFormBinding.keyIcon;
                reqBuilderTaskCallback.into(keyIcon);
                // The icon scales back to full size on both axes, and the end action runs once the
                // animation finishes.
                keyIcon.animate().
                        scaleX(1f).scaleY(1f).
                        withEndAction(runnable).start();
            }
        }
    }

    public TaskRunnable(Object first, Object second, int number, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }
}
