/*
 * Static helpers sit beside an abstract scheduling contract. normalizeAppName yields
 * "app_"-prefixed keys, and applyViewTag turns a set of media keys into an "<n>_3" view tag. The
 * class also lazily finds a "GmsDynamite" thread in a "dynamiteLoader" group under the main
 * looper's thread group, starting one if none exists, and caches that thread and its context class
 * loader in volatile statics through the chain getClassLoader → loadContextClassLoader →
 * getOrCreateLoaderThread.
 */
package app.dynamite;

import app.transfer.StringHelper;

import app.util.collect.Checks;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import org.jose4j.lang.UncheckedJoseException;

import app.text.StringExtensions;

import app.job.Job;

import app.back.BackEventHelper;

import firestore.remote.TimerId;

public abstract class Scheduler {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Tags the view with the index followed by "_", plus "3" for the listed media keys: n = 2
     * gives "2_3" for "app_netflix" and "2_" for "app_other". A null key stores whatever
     * StringHelper.valueOrDefault returns for "2_" with default "-1".
     */
    public static void applyViewTag(String st, View view, int n) {
        String colId = n + "_";
        if (st != null) {
            switch (st) {
                case "app_netflix":
                case "app_plex":
                case "app_primevideo":
                case "app_disneyplus":
                case "app_disney+":
                case "app_hulu":
                case "app_appletv":
                case "app_spotify":
                case "app_youtube":
                case "app_youtubemusic":
                case "app_facebookwatch":
                case "app_twitch":
                case "app_mediaplayer":
                case "app_movies":
                    break;
                default:
                    view.setTag(colId);
                    return;
            }
            colId = colId + "3";
        } else {
            colId = StringHelper.valueOrDefault(colId, "-1");
        }
        view.setTag(colId);
    }
    public static int byteLengthToBitLength(int n) {
        // The bound keeps n * 8 within int range, since 0x0FFFFFFF * 8 = 0x7FFFFFF8 is just under
        // Integer.MAX_VALUE; 16 bytes gives 128 bits.
        if(n > 0x0FFFFFFF || n < 0) {
            throw new UncheckedJoseException("Invalid byte length (" + n + ") for converting to bit length");
        }
        return n * 8;
    }

    public static String normalizeAppName(String name) {
        Checks.checkNotNullParameter(name, "name");
        // "-", " " and "_" go through StringExtensions.replace with "" before lowercasing, so the
        // aliases below are matched in that compacted form; "+" is not among them, which is why
        // "disney+" is listed.
        name = ((StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(name, "-", ""), " ", ""), "_", "")).toLowerCase(Locale.ROOT));
        Checks.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String result;
        result = switch (name) {
            case "amazon", "amazonprime", "amazonprimevideo", "prime" -> "primevideo";
            case "disney+" -> "disneyplus";
            case "sonyselect" -> "sony";
            case "internet", "internetbrowser" -> "browser";
            default -> name;
        };
        String name2;
        name2 = "record";
        // The prefixes are checked in the order record, timer, livetv, spotify, privacy, and the
        // first match replaces the whole name with that bare word, so "spotifypremium" becomes
        // "spotify". Otherwise the alias-mapped name stays, e.g. "Prime" → "prime" → "primevideo"
        // → "app_primevideo".
        if(!StringExtensions.startsWith(result, "record", false)) {
            name2 = "timer";
            if(!StringExtensions.startsWith(result, "timer", false)) {
                name2 = "livetv";
                if (!StringExtensions.startsWith(result, "livetv", false)) {
                    name2 = "spotify";
                    if(!StringExtensions.startsWith(result, "spotify", false)) {
                        name2 = "privacy";
                        if(StringExtensions.startsWith(result, "privacy", false)) {
                            result = name2;
                        }
                    } else result = name2;
                } else result = name2;
            } else result = name2;
        } else result = name2;
        return "app_".concat(result);
    }
    public static byte[] reverseBytes(byte[] data) {
        // Null passes through as null; otherwise a new array is filled back to front, so {1, 2, 3}
        // becomes {3, 2, 1} and an empty array gives a new empty array.
        if(data == null) {
            return null;
        }
        byte[] reversed = new byte[data.length];
        for(int i = 0; i < data.length; i++) {
            reversed[data.length - 1 - i] = data[i];
        }
        return reversed;
    }

    /**
     * Cached results of the loader-thread lookup; volatile so values written under the class lock
     * are visible to readers of the fields.
     */
    public static volatile ClassLoader classLoader;
    public static volatile Thread loaderThread;

    public static synchronized ClassLoader getClassLoader() {
        // A null result leaves the field null, so the next call repeats the lookup.
        if(Scheduler.classLoader == null) {
            Scheduler.classLoader = loadContextClassLoader();
        }
        return Scheduler.classLoader;
    }

    public static synchronized Thread getOrCreateLoaderThread() {
        // Both the group and the thread are found by name, so a thread started by an earlier call
        // is reused rather than duplicated.
        final ThreadGroup group = Looper.getMainLooper().getThread().getThreadGroup();
        if(group == null) {
            return null;
        }
        Thread thread = null;
        synchronized (Void.class) {
            try {
                final int activeGroupCount = group.activeGroupCount();
                final ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                group.enumerate(groups);
                ThreadGroup loaderGroup = null;
                for(int i = 0; i < activeGroupCount; ++i) {
                    if("dynamiteLoader".equals(groups[i].getName())) {
                        loaderGroup = groups[i];
                        break;
                    }
                }
                if(loaderGroup == null) {
                    loaderGroup = new ThreadGroup(group, "dynamiteLoader");
                }
                final int activeCount = loaderGroup.activeCount();
                final Thread[] threads = new Thread[activeCount];
                loaderGroup.enumerate(threads);
                for(int j = 0; j < activeCount; ++j) {
                    if("GmsDynamite".equals(threads[j].getName())) {
                        thread = threads[j];
                        break;
                    }
                }
                if(thread == null) {
                    // The new thread is returned even if starting it fails
                    thread = new DynamiteLoaderThread(loaderGroup);
                    // With a null context class loader, loadContextClassLoader reads null from
                    // this thread unless other code sets one later.
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            }
            catch (SecurityException ex) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + ex.getMessage());
            }
        }
        return thread;
    }

    public static synchronized ClassLoader loadContextClassLoader() {
        // Reuses the cached thread or creates and caches one; if none can be had, the result is
        // null.
        Object loaderThread = Scheduler.loaderThread;
        if(loaderThread == null) {
            loaderThread = (Scheduler.loaderThread = getOrCreateLoaderThread());
            if(loaderThread == null) {
                return null;
            }
        }
        ClassLoader result = null;
        // Locks the thread object itself, the monitor DynamiteLoaderThread waits on; because
        // wait() releases it, this does not block on a parked thread.
        synchronized(loaderThread) {
            try {
                result = Scheduler.loaderThread.getContextClassLoader();
            }
            catch (SecurityException ex) {
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + ex.getMessage());
            }
            return result;
        }
    }
    public abstract Job schedule(TimerId timerId, long n, Runnable job);
    public abstract void post(Runnable runnable);
    public abstract void cancel();
    public abstract boolean isValid(Object n);
    public abstract Object current();
    /**
     * Default is a no-op, so subclasses override it only when they react to events.
     */
    public void onEvent(Object n) {

    }
    public abstract void onError(Throwable t);
    public abstract void startBackProgress(float f, float f2, BackEventHelper backEventHelper);
}
