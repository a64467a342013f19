/*
 * Extends SessionCallbacks with a single retry call that takes a context, an attempt count and a
 * force flag.
 */
package app.scheduling;

import dialogs.DialogFactory;

/** transport-runtime's WorkScheduler as the uploader calls it: schedules the next attempt for a transport context. */
public interface RecycleViewCallbackType extends SessionCallbacks {
    void retry(DialogFactory transportContext, int attempt, boolean force);
}
