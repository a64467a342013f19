/*
 * Bundles several unrelated callbacks in one class and picks the behaviour for each call by
 * switching on the integer fixed at construction. As a JSON parser it reads fixed-shape objects
 * field by field into holder objects, then asks the holder to build the result. One parsing kind
 * creates another instance of this class to read each element of a nested list. As a task
 * continuation it either unwraps a document snapshot or turns a finished task into its result or a
 * Firestore exception. Other kinds encode a value to UTF-8 JSON bytes, read the first cursor
 * column as a long, or forward a progress value to a listener. A kind that no case of a method
 * names runs that method's default branch.
 */
package app.task.adapters;

import app.animation.Source;

import app.cir.ChunkCallback;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import app.support.callbacks.SqlDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.storage.n_2;
import com.google.firebase.storage.s_2;

import firestore.model.DocumentSnapshot;

import firestore.remote.CompletionListener;
import firestore.remote.ErrorHandler;

import app.report.Value;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import app.storage.StorageHandle;
import app.storage.StorageResult;

import app.recycler.RecycleViewCallbackType;

import app.dispatch3.HolderWrapper;

import app.settings.SettingsToggle;

import errors.ErrorCode;

import app.tasks.TaggedRunnable;

import app.transfer.MigrationRunner;

import app.setup.ProgressListener;

import app.actions.ClickAction;

/**
 * Implements all six callback interfaces, so one object can be passed wherever any of them is
 * expected, provided its kind selects the branch written for that interface.
 */
public final class MultiplexAdapter implements JsonParser, RecycleViewCallbackType, Continuation, CompletionListener, SuccessContinuation, s_2 {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    /**
     * The id is stored without any check; for example new MultiplexAdapter(4) parses one frame per
     * call, while 0 parses a generic object.
     */
    public MultiplexAdapter(int id) {
        this.kind = id;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 6 serialises a value, kind 9 unwraps a chunk callback, and kinds 12, 13, 14 and
        // every unlisted kind read column 0 of the cursor's current row as a boxed Long, so the
        // cursor must already sit on a row.
        switch (this.kind) {
            case 6:
                Value value = (Value) obj;
                TaggedRunnable.INSTANCE.getClass();
                // The shared encoder from JsonHelpers writes the value as text into an in-memory
                // writer.
                MigrationRunner migrationRunner = JsonHelpers.encoder;
                migrationRunner.getClass();
                StringWriter stringWriter = new StringWriter();
                // If encoding throws IOException the exception is dropped and whatever text the
                // writer already holds is converted, so the bytes may be partial or empty.
                try {
                    migrationRunner.encode(value, stringWriter);
                } catch (IOException unused) {
                }
                // The charset is named explicitly, so the bytes do not depend on the platform
                // default.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            case 9:
                return ((ChunkCallback) obj).get();
            case 12:
                return Long.valueOf(((Cursor) obj).getLong(0));
            case 13:
                int i = SqlDatabase.VERSION;
                return Long.valueOf(((Cursor) obj).getLong(0));
            case 14:
                int i2 = SqlDatabase.VERSION;
                return Long.valueOf(((Cursor) obj).getLong(0));
            default:
                return Long.valueOf(((Cursor) obj).getLong(0));
        }
    }

    @Override
    public final Task then(Object obj) {
        // Both branches cast the input and return a task that is already complete with a null
        // result; a wrongly typed input still fails with ClassCastException at the cast.
        switch (this.kind) {
            case 17:
                StorageHandle storageHandle = (StorageHandle) obj;
                return Tasks.forResult(null);
            default:
                StorageResult storageResult = (StorageResult) obj;
                return Tasks.forResult(null);
        }
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Kind 0 delegates generic object parsing, kinds 1 to 3 read fixed-shape objects, and kind
        // 4 and any unlisted kind read a single frame.
        switch (kind) {
            case 0:
                return JsonHelpers.parseObject(reader);
            case 1:
                HolderWrapper holderWrapper = new HolderWrapper(14);
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    nextName.getClass();
                    // The hash code narrows the field name to one candidate and equals confirms
                    // it, so a different name with a colliding hash still ends up skipped.
                    int hashCode = nextName.hashCode();
                    int i2 = -1;
                    if (hashCode != -609862170) {
                        if (hashCode != 3002454) {
                            if (hashCode == 230943785 && nextName.equals("buildId")) {
                                i2 = 2;
                            }
                        } else if (nextName.equals("arch")) {
                            i2 = 1;
                        }
                    } else if (nextName.equals("libraryName")) {
                        i2 = 0;
                    }
                    // libraryName goes to third, arch to second and buildId to first; unknown keys
                    // are skipped, and keys that never appear leave the holder's defaults for
                    // buildArchMapping to handle.
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 != 2) {
                                reader.skipValue();
                            } else {
                                String nextString = reader.nextString();
                                if (nextString != null) {
                                    holderWrapper.first = nextString;
                                } else {
                                    throw new NullPointerException("Null buildId");
                                }
                            }
                        } else {
                            String nextString2 = reader.nextString();
                            if (nextString2 != null) {
                                holderWrapper.second = nextString2;
                            } else {
                                throw new NullPointerException("Null arch");
                            }
                        }
                    } else {
                        String nextString3 = reader.nextString();
                        if (nextString3 != null) {
                            holderWrapper.third = nextString3;
                        } else {
                            throw new NullPointerException("Null libraryName");
                        }
                    }
                }
                // endObject must follow the loop so the reader is positioned after this object for
                // the caller.
                reader.endObject();
                return holderWrapper.buildArchMapping();
            case 2:
                HolderWrapper threadHolder = new HolderWrapper(16);
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    nextName.getClass();
                    int hashCode = nextName.hashCode();
                    int i2 = -1;
                    if (hashCode != -1266514778) {
                        if (hashCode != 3373707) {
                            if (hashCode == 2125650548 && nextName.equals("importance")) {
                                i2 = 2;
                            }
                        } else if (nextName.equals("name")) {
                            i2 = 1;
                        }
                    } else if (nextName.equals("frames")) {
                        i2 = 0;
                    }
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 != 2) {
                                reader.skipValue();
                            } else {
                                // importance is read as an int, so a non-numeric value makes the
                                // reader throw.
                                threadHolder.third = reader.nextInt();
                            }
                        } else {
                            String nextString = reader.nextString();
                            if (nextString != null) {
                                threadHolder.second = nextString;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        }
                    } else {
                        // frames is a list in which each element is read by a fresh kind-4
                        // instance, which parses one frame per element.
                        threadHolder.first = JsonHelpers.parseList(reader, new MultiplexAdapter(4));
                    }
                }
                reader.endObject();
                // The thread is built from frames in first, name in second and importance in
                // third.
                return threadHolder.buildThread();
            case 3:
                SettingsToggle settingsToggle = new SettingsToggle(8);
                reader.beginObject();
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    nextName.getClass();
                    int i2;
                    // A string switch maps each known key to an index; any other key gets -1 and
                    // is skipped below.
                    switch (nextName) {
                        case "name":
                            i2 = 0;
                            break;
                        case "size":
                            i2 = 1;
                            break;
                        case "uuid":
                            i2 = 2;
                            break;
                        case "baseAddress":
                            i2 = 3;
                            break;
                        default:
                            i2 = -1;
                            break;
                    }
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 != 2) {
                                if (i2 != 3) {
                                    reader.skipValue();
                                } else {
                                    // baseAddress and size are both read as longs into first and
                                    // second respectively.
                                    settingsToggle.first = reader.nextLong();
                                }
                            } else {
                                // uuid arrives as Base64 text; the decoded bytes become a string
                                // using UTF-8.
                                byte[] bs = Base64.decode(reader.nextString(), 2);
                                settingsToggle.fourth = new String(bs, Value.UTF_8);
                            }
                        } else {
                            settingsToggle.second = reader.nextLong();
                        }
                    } else {
                        String nextString = reader.nextString();
                        if (nextString != null) {
                            settingsToggle.third = nextString;
                        } else {
                            throw new NullPointerException("Null name");
                        }
                    }
                }
                reader.endObject();
                // The result combines baseAddress, size, name and the decoded uuid gathered above.
                return settingsToggle.build();
            case 4:
                return JsonHelpers.parseFrame(reader);
            default:
                return JsonHelpers.parseFrame(reader);
        }
    }

    @Override
    public final void a(Object obj, n_2 n) {
        switch (this.kind) {
            case 19:
                // Kind 19 passes the n_2 argument straight to the listener's action function.
                kotlin.jvm.functions.Function1 action = ((ProgressListener) obj).action;
                action.invoke(n);
                return;
            default:
                androidx.fragment.app.e_2.p(obj);
                throw null;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        Object result;
        switch (this.kind) {
            case 11:
                // getResult throws if the task failed, so a failed lookup surfaces as the task's
                // own exception rather than being mapped here.
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                // A missing document yields null only when Source.matches accepts the snapshot
                // type against 3; any other missing document raises UNAVAILABLE explaining that
                // only the cache was consulted.
                if (!documentSnapshot.isFound()) {
                    if (Source.matches(documentSnapshot.type, 3)) {
                        return null;
                    }
                    throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", ErrorCode.UNAVAILABLE);
                }
                return documentSnapshot;
            default:
                int i = ErrorHandler.ZERO;
                if (task.isSuccessful()) {
                    result = task.getResult();
                } else {
                    Exception exception = task.getException();
                    // gRPC status exceptions, both checked and unchecked, are converted to
                    // Firestore exceptions from their status before the type test below.
                    if (exception instanceof StatusException) {
                        exception = ErrorHandler.toFirestoreException(((StatusException) exception).getStatus());
                    } else if (exception instanceof StatusRuntimeException) {
                        exception = ErrorHandler.toFirestoreException(((StatusRuntimeException) exception).getStatus());
                    }
                    // Anything that is still not a Firestore exception is wrapped with code
                    // UNKNOWN, keeping the original as cause, so callers see a single exception
                    // type.
                    if (!(exception instanceof FirebaseFirestoreException)) {
                        throw new FirebaseFirestoreException(exception.getMessage(), ErrorCode.UNKNOWN, exception);
                    }
                    throw exception;
                }
                // The cast to Void means this branch is meant for tasks that complete without a
                // value; a non-null result of another type would throw ClassCastException.
                return (Void) result;
        }
    }

}
