/*
 * Packs three operands and a delay into one task whose int kind decides what the operands hold, so
 * one class serves as producer, schedulable and event callback. The four-argument constructor
 * builds the kind 0 layout that execute reads: it bumps the attempt count for a batch of events
 * and records the next allowed time for a transport context. scheduleOn branches on kind to treat
 * the operands as an executor, a Callable or Runnable, and a TimeUnit.
 */
package app.scheduling;

import dialogs.DialogFactory;

import callbacks.EventCallback;
import callbacks.Event;

import backend.SqliteBackend;

import executor.DelayedRunnable;
import executor.ExecutorHolder;
import executor.Schedulable;

import queries.CountQuery;

import storage.ConstraintHolder;
import storage.ScheduleEvent;

import payload.EncodedPayload;

import sync.Producer;

import futures.SideSheetCalculator;

import time.UptimeClock;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTransportTask implements Producer, Schedulable, EventCallback {

    /**
     * Selects which operand layout the fields carry; only scheduleOn branches on it, the other
     * methods cast the fields directly.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long delayMillis;

    public DelayedTransportTask(TransferSession transferSession, Iterable iterable, DialogFactory dialogFactory, long delayMillis) {
        this.kind = 0;
        this.first = transferSession;
        this.second = iterable;
        this.third = dialogFactory;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onEvent(Event provider) {
        // Expects first and second to be strings and third an EncodedPayload, a layout set up
        // through the general constructor, and passes them with delayMillis to the backend the
        // event supplies.
        String backendName = (String) first;
        String cipherSuite = (String) second;
        long originalMessage = delayMillis;
        EncodedPayload pubKey = (EncodedPayload) third;
        SqliteBackend backend = (SqliteBackend) provider.get();
        backend.save(backendName, cipherSuite, originalMessage, pubKey);
    }

    @Override
    public final ScheduledFuture scheduleOn(SideSheetCalculator expiry) {
        int cause = this.kind;
        long e = this.delayMillis;
        Object thirdObj = this.third;
        Object secondObj = this.second;
        Object firstObj = this.first;
        // Kind 1 wraps a Callable and any other kind a Runnable; both run on the holder's
        // scheduler after delayMillis in the stored unit, so 500 with MILLISECONDS fires half a
        // second later.
        switch (cause) {
            case 1: {
                ExecutorHolder manager = (ExecutorHolder) firstObj;
                Callable callable = (Callable) secondObj;
                TimeUnit timeUnit = (TimeUnit) thirdObj;
                androidx.work.impl.a_2 task = new androidx.work.impl.a_2(manager, callable, expiry, 1);
                return manager.scheduler.schedule(task, e, timeUnit);
            }
            default: {
                ExecutorHolder executor = (ExecutorHolder) firstObj;
                Runnable runnable = (Runnable) secondObj;
                TimeUnit timeUnit = (TimeUnit) thirdObj;
                DelayedRunnable delayedRunnable = new DelayedRunnable(executor, runnable, expiry, 2);
                return executor.scheduler.schedule(delayedRunnable, e, timeUnit);
            }
        }
    }

    @Override
    public final Object execute() {
        TransferSession supportContainer = (TransferSession) this.first;
        Iterable iterable = (Iterable) this.second;
        DialogFactory dialogFactory = (DialogFactory) this.third;
        ConstraintHolder sQLiteEventStore = (ConstraintHolder) supportContainer.eventStore;
        // An empty batch skips the update; otherwise one query increments num_attempts for the
        // listed ids and counts, per transport name, the events with 16 or more attempts.
        if (iterable.iterator().hasNext()) {
            StringBuilder append = new StringBuilder();
            sQLiteEventStore.runOn(new CountQuery(sQLiteEventStore, append.append("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ").append(ConstraintHolder.joinIds(iterable)).toString(), "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
        }
        // The next time is relative to the store's uptime clock, so now 1000 plus delay 500
        // records 1500, even when no ids were updated.
        long l = ((UptimeClock) supportContainer.clock).now() + this.delayMillis;
        sQLiteEventStore.runOn(new ScheduleEvent(l, dialogFactory));
        return null;
    }

    /**
     * Arguments arrive in a different order from the fields, with delayMillis between second and
     * third.
     */
    public DelayedTransportTask(Object first, Object second, long delayMillis, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.delayMillis = delayMillis;
        this.third = third;
    }
}
