/*
 * Runnable base carrying the result source that reports the call's outcome; subclasses supply run.
 */
package internal;

import tasks.ResultSource;

/** Play Core's remote task under a renamed name: a call to a bound service whose outcome goes to source. */
public abstract class RemoteCall implements Runnable {
    public final ResultSource source;

    protected RemoteCall(ResultSource source) {
        this.source = source;
    }
}
