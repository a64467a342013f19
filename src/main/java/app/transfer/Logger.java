/*
 * Collects static helpers and an abstract stream base. The helpers map error strings to Status
 * codes, move values into and out of Bundles, copy streams, decode UTF-8 from a ByteBuffer, block
 * on a task, format leveled log lines and build a remote title from saved preferences. The
 * instance side implements MessageStream by routing to two subclass-supplied objects: writes,
 * flushes and compressor changes go to the MessageChannel from getChannel, while readiness,
 * request counts and handler swaps go to the TransportState from getWatchStream.
 */
package app.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import app.billing.zzfa;
import app.billing.zzfb;
import app.billing.zzfh;
import app.billing.zzfj;
import com.google.protobuf.InvalidProtocolBufferException;
import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.billing.ResultDetails;
import app.codec.Compressor;
import app.concurrent.CallbackExecutor;
import app.logging.Tag;
import app.preference.PreferenceUtils;
import app.prefs.AppState;
import app.prefs.PrefsStore;
import remotes.ImageSource;
import remotes.RemoteCategory;
import app.sheet.SideSheetCalculator;
import app.stream.MessageChannel;
import app.stream.MessageStream;
import app.stream.StreamHandler;
import app.stream.StreamNode;
import app.stream.StreamTarget;
import app.stream.StreamUtils;
import app.tasks.CompletionCallback;
import app.tasks.ContextHolder;
import app.tasks.ListenerEntry;
import app.tasks.TaskExecutors;
import app.text.StringExtensions;
import app.trace.Tracer;
import app.transport.TransportState;
import app.util.collect.Checks;

/**
 * Subclasses supply the channel, the watch stream, raw byte writes and target bookkeeping; the
 * concrete MessageStream methods below only route calls to those.
 */
public abstract class Logger implements MessageStream {
    public static SharedState sharedInstance;
    public static final int defaultLevel = 0;
    public static final com.google.android.gms.common.api.internal.a_2 threadPool = new com.google.android.gms.common.api.internal.a_2(5);

    /**
     * Returns i + 1 when i is in 0..5 and 1 for any other value; for example 3 gives 4, while 6 or
     * -1 both give 1.
     */
    public static int findMatchingCode(int i) {
        for (int i2 : new int[]{1, 2, 3, 4, 5, 6}) {
            if (i2 - 1 == i) {
                return i2;
            }
        }
        return 1;
    }

    /**
     * Splits at the first colon only, so "CODE: a:b" yields code "CODE" and detail "a:b", both
     * trimmed before lookup; null or empty input returns the fallback code 17499 with no message.
     */
    public static Status statusFromMessage(String str) {
        if (TextUtils.isEmpty(str)) {
            return new Status(17499, null);
        }
        String[] split = str.split(":", 2);
        split[0] = split[0].trim();
        // With limit 2 a trailing colon, as in "CODE:", gives an empty detail string rather than a
        // single-element array.
        if (split.length > 1 && split[1] != null) {
            split[1] = split[1].trim();
        }
        List asList = Arrays.asList(split);
        if (asList.size() > 1) {
            return statusFromErrorCode((String) asList.get(0), (String) asList.get(1));
        }
        return statusFromErrorCode((String) asList.get(0), null);
    }

    /**
     * Fills the builder from zzfj.zzv with the details code, the details message and i, attaches
     * it to the builder from zzfb.zzv together with i2, and returns the built result.
     */
    public static zzfb buildTargetResponse(int i, int i2, ResultDetails details) {
        zzfa zzv = zzfb.zzv();
        zzfh zzv2 = zzfj.zzv();
        zzv2.zzj(details.code);
        zzv2.zzi(details.message);
        zzv2.zzk(i);
        zzv.zzi(zzv2);
        zzv.zzk(i2);
        return (zzfb) zzv.zzc();
    }

    /**
     * Absent keys and keys stored with a null value both return the default obj. Bundle holds
     * primitives boxed, so cls must be the wrapper type, such as Long.class for a putLong value; a
     * mismatch throws rather than coercing.
     */
    public static Object getBundleValue(Bundle bundle, String str, Class<?> cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str, cls.getCanonicalName(), obj2.getClass().getCanonicalName()}));
    }

    /**
     * str must not be null, because a switch on a null String throws NullPointerException;
     * matching is exact and case-sensitive, which is why statusFromMessage trims before calling.
     */
    public static Status statusFromErrorCode(String str, String str2) {
        int i;
        switch (str) {
            case "<<Network Error>>":
            case "TIMEOUT":
                i = 17020;
                break;
            case "ADMIN_ONLY_OPERATION":
                i = 17085;
                break;
            case "ALTERNATE_CLIENT_IDENTIFIER_REQUIRED":
                i = 18002;
                break;
            case "CAPTCHA_CHECK_FAILED":
                i = 17056;
                break;
            case "CREDENTIAL_MISMATCH":
                i = 17002;
                break;
            case "CREDENTIAL_TOO_OLD_LOGIN_AGAIN":
                i = 17014;
                break;
            case "DYNAMIC_LINK_NOT_ACTIVATED":
                i = 17068;
                break;
            case "EMAIL_CHANGE_NEEDS_VERIFICATION":
                i = 17090;
                break;
            case "EMAIL_EXISTS":
                i = 17007;
                break;
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                i = 17011;
                break;
            case "EXPIRED_OOB_CODE":
                i = 17029;
                break;
            case "FEDERATED_USER_ID_ALREADY_LINKED":
                i = 17025;
                break;
            case "INTERNAL_SUCCESS_SIGN_OUT":
                i = 17091;
                break;
            case "INVALID_APP_CREDENTIAL":
                i = 17028;
                break;
            case "INVALID_CERT_HASH":
                i = 17064;
                break;
            case "INVALID_CODE":
                i = 17044;
                break;
            case "INVALID_CUSTOM_TOKEN":
                i = 17000;
                break;
            case "INVALID_DYNAMIC_LINK_DOMAIN":
                i = 17074;
                break;
            case "INVALID_EMAIL":
            case "INVALID_IDENTIFIER":
                i = 17008;
                break;
            case "INVALID_ID_TOKEN":
                i = 17017;
                break;
            case "INVALID_IDP_RESPONSE":
            case "INVALID_PENDING_TOKEN":
                i = 17004;
                break;
            case "INVALID_MESSAGE_PAYLOAD":
                i = 17031;
                break;
            case "INVALID_MFA_PENDING_CREDENTIAL":
                i = 17083;
                break;
            case "INVALID_OOB_CODE":
                i = 17030;
                break;
            case "INVALID_PASSWORD":
                i = 17009;
                break;
            case "INVALID_PHONE_NUMBER":
                i = 17042;
                break;
            case "INVALID_PROVIDER_ID":
                i = 17071;
                break;
            case "INVALID_RECAPTCHA_ACTION":
                i = 17203;
                break;
            case "INVALID_RECAPTCHA_TOKEN":
                i = 17202;
                break;
            case "INVALID_RECAPTCHA_VERSION":
                i = 17206;
                break;
            case "INVALID_RECIPIENT_EMAIL":
                i = 17033;
                break;
            case "INVALID_REQ_TYPE":
                i = 17207;
                break;
            case "INVALID_SENDER":
                i = 17032;
                break;
            case "INVALID_SESSION_INFO":
                i = 17046;
                break;
            case "INVALID_TENANT_ID":
                i = 17079;
                break;
            case "INVALID_VERIFICATION_PROOF":
                i = 17049;
                break;
            case "MFA_ENROLLMENT_NOT_FOUND":
                i = 17084;
                break;
            case "MISSING_CLIENT_IDENTIFIER":
                i = 17093;
                break;
            case "MISSING_CLIENT_TYPE":
                i = 17204;
                break;
            case "MISSING_CODE":
                i = 17043;
                break;
            case "MISSING_CONTINUE_URI":
                i = 17040;
                break;
            case "MISSING_EMAIL":
                i = 17034;
                break;
            case "MISSING_MFA_ENROLLMENT_ID":
                i = 17082;
                break;
            case "MISSING_MFA_PENDING_CREDENTIAL":
                i = 17081;
                break;
            case "MISSING_OR_INVALID_NONCE":
                i = 17094;
                break;
            case "MISSING_PASSWORD":
                i = 17035;
                break;
            case "MISSING_PHONE_NUMBER":
                i = 17041;
                break;
            case "MISSING_RECAPTCHA_TOKEN":
                i = 17201;
                break;
            case "MISSING_RECAPTCHA_VERSION":
                i = 17205;
                break;
            case "MISSING_SESSION_INFO":
                i = 17045;
                break;
            case "NO_SUCH_PROVIDER":
                i = 17016;
                break;
            case "OPERATION_NOT_ALLOWED":
            case "PASSWORD_LOGIN_DISABLED":
                i = 17006;
                break;
            case "QUOTA_EXCEEDED":
                i = 17052;
                break;
            case "RECAPTCHA_NOT_ENABLED":
                i = 17200;
                break;
            case "REJECTED_CREDENTIAL":
                i = 17075;
                break;
            case "RESET_PASSWORD_EXCEED_LIMIT":
            case "TOO_MANY_ATTEMPTS_TRY_LATER":
                i = 17010;
                break;
            case "REQUIRES_SECOND_FACTOR_AUTH":
                i = 17078;
                break;
            case "SECOND_FACTOR_EXISTS":
                i = 17087;
                break;
            case "SECOND_FACTOR_LIMIT_EXCEEDED":
                i = 17088;
                break;
            case "SESSION_EXPIRED":
                i = 17051;
                break;
            case "TOKEN_EXPIRED":
                i = 17021;
                break;
            case "UNSUPPORTED_PASSTHROUGH_OPERATION":
                i = 17095;
                break;
            case "UNSUPPORTED_FIRST_FACTOR":
                i = 17089;
                break;
            case "UNSUPPORTED_TENANT_OPERATION":
                i = 17073;
                break;
            case "UNVERIFIED_EMAIL":
                i = 17086;
                break;
            case "USER_CANCELLED":
                i = 18001;
                break;
            case "USER_DISABLED":
                i = 17005;
                break;
            case "WEAK_PASSWORD":
                i = 17026;
                break;
            case "WEB_CONTEXT_ALREADY_PRESENTED":
                i = 17057;
                break;
            case "WEB_CONTEXT_CANCELED":
                i = 17058;
                break;
            case "WEB_INTERNAL_ERROR":
                i = 17062;
                break;
            case "WEB_NETWORK_REQUEST_FAILED":
                i = 17061;
                break;
            case "WEB_STORAGE_UNSUPPORTED":
                i = 17065;
                break;
            default:
                i = 17499;
                break;
        }
        // A recognized code carries only the detail text as its message; an unrecognized one falls
        // back to 17499 and keeps the original code string, so ("FOO", "bar") gives the message
        // "FOO:bar".
        if (i != 17499) {
            return new Status(i, str2);
        }
        if (str2 != null) {
            return new Status(17499, StringUtil.concat(str, ":", str2));
        }
        return new Status(17499, str);
    }

    /**
     * Only Double and Long keep a numeric type under the key "value"; an Integer or Float is
     * stored as its string form, so 3 becomes "3", and a null obj throws on toString.
     */
    public static void putBundleValue(Object obj, Bundle bundle) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * A task that is already complete returns or throws at once without blocking. Otherwise an
     * awaiting listener is queued on the task's listeners with the default executor and
     * notifyListeners is called, so a task that finished in the meantime still delivers; the
     * calling thread then blocks on the listener's latch. Failures are wrapped in
     * ExecutionException.
     */
    public static Object awaitTask(ContextHolder task) throws InterruptedException, ExecutionException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        boolean complete;
        // complete is read under task.lock so that a completion made on another thread is seen
        // consistently.
        synchronized (task.lock) {
            complete = task.complete;
        }
        if (complete) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        } else {
            SideSheetCalculator awaitListener = new SideSheetCalculator();
            CallbackExecutor sideSheetBehavior = TaskExecutors.defaultExecutor;
            ((com.bumptech.glide.manager.v_2) task.listeners).Q(new ListenerEntry(sideSheetBehavior, awaitListener));
            task.notifyListeners();
            ((com.bumptech.glide.manager.v_2) task.listeners).Q(new ListenerEntry((Executor) sideSheetBehavior, (CompletionCallback) awaitListener));
            task.notifyListeners();
            ((CountDownLatch) awaitListener.latch).await();
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * Returns the number of bytes copied, read in 1024-byte chunks until read reports -1. With
     * closeStreams both streams are closed in the finally block even when a read or write throws,
     * and close errors are swallowed.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        long j = 0;
        byte[] bArr = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(bArr, 0, 1024);
                if (read == -1) {
                    return j;
                }
                j += (long) read;
                outputStream.write(bArr, 0, read);
            }
        } finally {
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Decodes i2 bytes starting at absolute index i without moving the buffer's position. The char
     * array has i2 slots, which is enough because each decoded char consumes at least one byte; a
     * four-byte sequence yields two chars.
     */
    public static String decodeUtf8(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
        // OR-ing the three values sets the sign bit if any is negative, checking both arguments
        // and that i + i2 fits the limit; for limit 10, i 4 and i2 7 the last term is 10 - 4 - 7 =
        // -1, so it throws.
        if ((i | i2 | (byteBuffer.limit() - i - i2)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(byteBuffer.limit()), Integer.valueOf(i), Integer.valueOf(i2)}));
        }
        int i3 = i + i2;
        char[] cArr = new char[i2];
        int i4 = 0;
        // Fast path copies leading ASCII bytes, which are non-negative as signed bytes, until the
        // first multi-byte lead.
        while (i < i3) {
            byte b = byteBuffer.get(i);
            if (!(b >= 0)) {
                break;
            }
            i++;
            cArr[i4] = (char) b;
            i4++;
        }
        while (i < i3) {
            int i5 = i + 1;
            byte b2 = byteBuffer.get(i);
            if (b2 >= 0) {
                int i6 = i4 + 1;
                cArr[i4] = (char) b2;
                i = i5;
                // After one ASCII byte, keeps copying a run of ASCII without going back through
                // the lead-byte dispatch.
                while (i < i3) {
                    byte b3 = byteBuffer.get(i);
                    if (!(b3 >= 0)) {
                        break;
                    }
                    i++;
                    i4 = i6 + 1;
                    cArr[i6] = (char) b3;
                    i6 = i4;
                }
                i4 = i6;
            } else if (b2 < -32) {
                if (i5 >= i3) {
                    throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                Checks.decodeTwoBytes(b2, byteBuffer.get(i5), cArr, i4);
                i = i5 + 1;
                i4++;
            } else if (b2 < -16) {
                if (i5 >= i3 - 1) {
                    throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                int i7 = i5 + 1;
                Checks.decodeThreeBytes(b2, byteBuffer.get(i5), byteBuffer.get(i7), cArr, i4);
                i = i7 + 1;
                i4++;
            } else if (i5 >= i3 - 2) {
                throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
            } else {
                int i8 = i5 + 1;
                byte b4 = byteBuffer.get(i5);
                int i9 = i8 + 1;
                Checks.decodeFourBytes(b2, b4, byteBuffer.get(i8), byteBuffer.get(i9), cArr, i4);
                i4 += 2;
                i = i9 + 1;
            }
        }
        // Only the first i4 slots are used; for example bytes 41 C3 A9 (three bytes) produce two
        // chars.
        return new String(cArr, 0, i4);
    }

    /**
     * Works on i - 1: values below 2 log nothing and skip formatting, 2 writes a warning under a
     * fixed tag, 3 throws IllegalStateException, and anything higher returns without output. For
     * level 2 with ("Query", "n=%d", 5) the line is the fixed version in parentheses, then
     * "[Query]: n=5".
     */
    public static void logAtLevel(int i, String str, String str2, Object... objArr) {
        int i3 = i - 1;
        if (i3 >= 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("(%s) [%s]: ", new Object[]{"24.7.0", str}));
            stringBuilder.append(String.format(str2, objArr));
            String stringBuilder2 = stringBuilder.toString();
            if (i3 == 0) {
                Log.i("Firestore", stringBuilder2);
                return;
            } else if (i3 == 1) {
                Log.w("Firestore", stringBuilder2);
                return;
            } else if (i3 == 2) {
                throw new IllegalStateException("Trying to log something on level NONE");
            } else {
                return;
            }
        }
    }

    /**
     * Builds a title string for the remote. On tablets the phone word is replaced by the tablet word,
     * and the device word is replaced by the local name of the last used remote's category.
     *
     * @param context Context
     * @param res     The string resource which represents the basic user-friendly name
     */
    public static String buildRemoteTitle(Context context, int res) {
        Checks.checkParameterNotNull(context, "context");
        String name = context.getString(res);
        Checks.checkExpressionNotNull(name, "context.getString(res)");
        AppState appState = App.settings;
        // The saved last-used remote name and category key are read from the store cast to
        // PrefsStore.
        PrefsStore prefs = (PrefsStore) com.google.android.gms.common.api.internal.a_2.c();
        RemoteCategory category = null;
        String remoteName = prefs.getString("last_used_remote_name", null);
        ImageSource lastRemote;
        // A last remote is formed only when both the name and the category key are stored and the
        // key equals some RemoteCategory.key; any missing piece leaves lastRemote null.
        if (remoteName != null) {
            String categoryKey = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                    .getString("last_used_remote_category", null);
            if (categoryKey != null) {
                RemoteCategory match = null;
                for (RemoteCategory candidate : RemoteCategory.values()) {
                    if (Checks.areEqual(candidate.key, categoryKey)) {
                        match = candidate;
                        break;
                    }
                }
                lastRemote = match != null ? new ImageSource(remoteName, match) : null;
            } else {
                lastRemote = null;
            }
        } else {
            lastRemote = null;
        }
        if (lastRemote != null) {
            category = lastRemote.category;
        }
        // Without a category the raw resource string is returned, so neither the tablet nor the
        // device substitution is applied.
        if (category == null) return name;
        String forPhone = context.getString(R.string.phone);
        Checks.checkExpressionNotNull(forPhone, "context.getString(R.string.phone)");

        String forTablet = context.getString(R.string.tablet);
        Checks.checkExpressionNotNull(forTablet, "context.getString(R.string.tablet)");

        AppState tabletState = App.settings;
        // The phone word is swapped for the tablet word only when the "is_tablet" preference is
        // true, and it defaults to false when unset.
        String output = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c()).prefs.getBoolean("is_tablet", false)
                ? StringExtensions.replace(name, forPhone, forTablet) : name;

        String forADevice = context.getString(R.string.device);
        Checks.checkExpressionNotNull(forADevice, "context.getString(R.string.device)");

        String customName = context.getString(category.getLocalName());
        Checks.checkExpressionNotNull(customName, "context.getString(remoteCategory.getLocalName())");

        // The device word is replaced in the possibly tablet-adjusted text, so both substitutions
        // can apply to one title.
        return StringExtensions.replace(output, forADevice, customName);
    }

    /**
     * Forwards a request count to the watch stream's current handler while holding its lock,
     * serializing it with other code that takes that lock. If the handler throws, the stream is
     * failed with that error instead of the exception reaching the caller; only an exception from
     * fail itself propagates, after the trace is ended.
     */
    @Override
    public void sendCount(int sequenceNumber) {
        TransportState exchangePair = getWatchStream();
        // The trace begins before the lock is taken, and Tracer.end is reached both on the normal
        // path and when fail rethrows.
        Tracer.begin();
        synchronized (exchangePair.lock) {
            Tracer.link();
            Tracer.mark();
            try {
                exchangePair.handler.request(sequenceNumber);
            } catch (Throwable e) {
                try {
                    exchangePair.fail(e);
                } catch (Throwable e1) {
                    Tracer.end();
                    throw e1;
                }
            }
            Tracer.end();
        }
    }

    @Override
    public void flush() {
        // Skips the flush once the channel reports closed; this relies on getChannel returning the
        // same channel on both calls.
        if (!getChannel().isClosed()) {
            getChannel().flush();
        }
    }

    @Override
    public boolean isReady() {
        return getWatchStream().isReady();
    }

    public abstract void writeBytes(byte[] p0, int offset, int length) throws IOException;

    @Override
    public void setCompressor(Compressor messageEncoding) {
        // getChannel is called before the null check, so a null compressor still triggers that
        // call before failing.
        MessageChannel socketAdapter = getChannel();
        PreferenceUtils.checkNotNull(messageEncoding, "compressor");
        socketAdapter.setCompressor(messageEncoding);
    }

    /**
     * The message stream is always closed, whether it was written, dropped because the channel is
     * closed, or the write threw, so callers must not reuse it; the null check sits before the
     * try, so null is never passed to closeQuietly.
     */
    @Override
    public void writeMessage(InputStream message) {
        PreferenceUtils.checkNotNull(message, "message");
        try {
            if (!getChannel().isClosed()) {
                getChannel().writePayload(message);
            }
        } finally {
            StreamUtils.closeQuietly(message);
        }
    }

    /**
     * Promotes the stream's pendingHandler to active handler, first pointing its owner back at the
     * stream; pendingHandler itself is left set, so both fields then refer to the same handler.
     */
    @Override
    public void unlinkNode() {
        StreamNode abstractBlockingStub = getWatchStream();
        StreamHandler exchangePair = abstractBlockingStub.pendingHandler;
        exchangePair.owner = abstractBlockingStub;
        abstractBlockingStub.handler = exchangePair;
    }

    public Logger() {
    }

    /**
     * The int argument is ignored; both constructors leave all state to subclasses.
     */
    public Logger(int i) {
    }

    /**
     * The Tag uses the runtime class's simple name, which is empty for anonymous classes; a null
     * obj throws NullPointerException.
     */
    public static Tag describeObject(Object obj) {
        return new Tag(obj.getClass().getSimpleName(), 0);
    }

    /**
     * Null is ignored and an IOException from close is swallowed; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Passes level 1, which logAtLevel turns into 0, below its threshold, so nothing is formatted
     * or written.
     */
    public static void logDebug(String str, String str2, Object... objArr) {
        logAtLevel(1, str, str2, objArr);
    }

    /**
     * Same Tag as describeObject but built from a Class, so no instance is needed.
     */
    public static Tag describeClassType(Class type) {
        return new Tag(type.getSimpleName(), 0);
    }

    public abstract void removeTarget(StreamTarget target);

    public abstract boolean containsTarget(StreamTarget target);

    /**
     * Supplies the MessageChannel used by flush, setCompressor and writeMessage.
     */
    public abstract MessageChannel getChannel();

    /**
     * Supplies the TransportState used by sendCount, isReady and unlinkNode; unlinkNode handles it
     * as a StreamNode.
     */
    public abstract TransportState getWatchStream();

}
