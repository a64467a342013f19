/*
 * SettingsToggle whose apply never returns normally: it always throws, with the given error as the
 * cause. That error must be a Throwable or null, otherwise the cast throws ClassCastException
 * first.
 */
package androidx.constraintlayout.core.state;

import app.version.SettingsToggle;

/**
 * Merged library lambdas under their shrunk name: Firebase's version extractors (a picks the platform fact: 21 target SDK,
 * 22 min SDK, 23 device kind, else installer) and transport-runtime's lock time-out (14).
 */
public final class b_2 implements SettingsToggle {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    /** Kind 14: the database lock could not be had in time. */
    public Object apply(Object error) {
        throw new com.google.android.datatransport.runtime.synchronization.SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) error);
    }
}
