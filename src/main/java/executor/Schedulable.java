/*
 * Given a completer, schedules the work meant to complete it and returns that work's future.
 */
package executor;

import java.util.concurrent.ScheduledFuture;

import futures.SideSheetCalculator;

/** Firebase's DelegatingScheduledFuture.Resolver under a renamed name: schedules the work that completes expiry. */
public interface Schedulable {
    ScheduledFuture scheduleOn(SideSheetCalculator expiry);
}
