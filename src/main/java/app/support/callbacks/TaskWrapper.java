/*
 * Multi-role callback that implements several listener interfaces and treats first and second as
 * the captured arguments of whichever role it plays. Some methods choose their branch by a kind
 * code. accept() handles cursor rows and documents: it decodes target data, deletes mutation
 * batches, rewrites path ids, inserts index rows or collects entries. then() chains remote-config
 * fetch and query steps on Task results, and execute() records errors or deletes event rows. The
 * same pair also serves as a document filter, an event fan-out, an intent-reply parser, a consent
 * continuation and a purchase forwarder. Each instance must be built with the kind and argument
 * types its caller expects, since the methods cast first and second directly and a mismatch fails
 * with ClassCastException.
 */
package app.support.callbacks;

import app.cir.DocumentFilter;
import app.dispatch.DispatchEvent;
import app.dispatch.DispatchRunnable;
import com.android.billingclient.api.BillingResult;
import app.files.FileExtensions;
import app.scheduling.JobContext;
import app.storage.ConfigFetchHandler;
import app.storage.ConfigFetcher;
import app.storage.ConfigStore;
import app.transfer.MigrationRunner;
import app.transfer.TargetWriter;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import components.ComponentContainer;

import callback.CompletionCallback;

import callbacks.Event;
import callbacks.EventCallback;

import com.android.billingclient.api.Purchase;
import com.android.volley.Response;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.bravovik.remoteforrca.ads.inapp.InAppPurchasesManager;

import firestore.remote.Callback;
import firestore.remote.CompletionListener;
import firestore.remote.FailureListener;

import query.Query;
import query.QueryOptions;
import query.QueryRunner;

import sync.ResultCallback;

import consent.ResultHandler;

import model.Document;
import model.MaybeDocument;
import model.ResourcePath;

import errors.ErrorCode;

import proto.TargetProto;

import indexing.IndexProto;

import eventstore.ConstraintHolder;

import intents.IntentResult;

import dialog.AnimUtils;

import media.MediaFileStorage;

import results.Failure;
import results.ListResult;

import setup.SetupService;

import tasks.TaskRunner;

import functions.ClickAction;
import functions.Completion;

import app.util.collect.Checks;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class TaskWrapper implements Callback, ResultCallback, EventCallback, FailureListener, CompletionListener, Continuation, ResultHandler, Response.Listener {
    /**
     * Captured arguments whose meaning depends on kind and on which interface method is called.
     */
    public final Object first, second;
    /**
     * Selects the branch in accept, execute and then; apply, onEvent, onResponse,
     * onConsentInfoUpdateSuccess and handlePurchaseUpdate ignore it.
     */
    public final int kind;
    public TaskWrapper(int kindCode, Object first, Object second) {
        this.kind = kindCode;
        this.first = first;
        this.second = second;
    }
    @Override
    public void accept(Object o) {
        switch (kind) {
            // Reads the serialized target from column 0, decodes it with the writer's serializer
            // and hands the TargetData to the wrapped callback; a parse failure is reported
            // through c_2.t with the exception.
            case 5: {
                TargetWriter writer = (TargetWriter) first;
                Callback callback = (Callback) second;
                Cursor cursor = (Cursor) o;
                writer.getClass();

                byte[] data = cursor.getBlob(0);
                TargetData targetData;
                try {
                    TargetProto proto = TargetProto.parseFrom(data);
                    MigrationRunner runner = (MigrationRunner) writer.serializer;
                    targetData = runner.decodeTargetData(proto);
                } catch (InvalidProtocolBufferException e) {
                    com.bumptech.glide.c_2.t("TargetData failed to parse: %s", e);
                    throw null;
                }
                callback.accept(targetData);
                break;
            }
            // Deletes one mutation batch for the given uid, with the batch id taken from column 0.
            case 4: {
                StreamHolder holder = (StreamHolder) first;
                String uid = (String) second;
                Cursor cursor = (Cursor) o;
                holder.getClass();
                int batchId = cursor.getInt(0);
                SQLiteStatement statement = ((SQLiteDatabase) holder.database).compileStatement("DELETE FROM mutations WHERE uid = ? AND batch_id = ?");
                statement.bindString(1, uid);
                statement.bindLong(2, batchId);
                // c_2.D receives whether executeUpdateDelete removed any row, plus a message
                // naming uid and batch id.
                com.bumptech.glide.c_2.D(statement.executeUpdateDelete() != 0, "Mutation batch (%s, %d) did not exist", uid, batchId);
                ((SQLiteDatabase) holder.database).execSQL("DELETE FROM document_mutations WHERE uid = ? AND batch_id = ?", new Object[]{uid, Integer.valueOf(batchId)});
                break;
            }
            // Per-row path rewrite: slashStart[0] flags that at least one row was seen, and the
            // path in column 0 is turned into a ResourcePath by e_2.h whose getId() and raw path
            // fill the reused update statement.
            case 3: {
                boolean[] slashStart = (boolean[]) first;
                SQLiteStatement updateStatement = (SQLiteStatement) second;
                Cursor cursor = (Cursor) o;
                slashStart[0] = true;
                String path = cursor.getString(0);
                ResourcePath resourcePath = com.bumptech.glide.e_2.h(path);
                // The statement is shared across rows, so the previous row's bindings are cleared
                // before binding this one.
                updateStatement.clearBindings();
                updateStatement.bindLong(1, resourcePath.getId());
                updateStatement.bindString(2, path);
                int changes = updateStatement.executeUpdateDelete();
                // executeUpdateDelete returns the affected row count; c_2.D is given whether that
                // count differs from -1.
                com.bumptech.glide.c_2.D(changes != -1, "Failed to update document path");
                break;
            }
            // Only documents that service.shouldIndex accepts get a row, with the key in slot 1
            // and the parent encoded by e_2.m in slot 2; other documents are skipped.
            case 2: {
                SetupService service = (SetupService) first;
                SQLiteStatement insert = (SQLiteStatement) second;
                Document doc = (Document) o;
                if (service.shouldIndex(doc)) {
                    String documentId = doc.getKey();
                    Document parent = (Document) doc.getParent();
                    // Clears the reused insert's bindings from the previous document.
                    insert.clearBindings();
                    insert.bindString(1, documentId);
                    insert.bindString(2, com.bumptech.glide.e_2.m(parent));
                    insert.execute();
                }
                break;
            }
            // Builds one entry per row from the int in column 0 and the blob in column 1 via
            // resultList.e and appends it, so the list follows cursor order.
            case 1: {
                com.google.android.material.datepicker.d_2 resultList = (com.google.android.material.datepicker.d_2) first;
                List<Object> list = (List<Object>) second;
                Cursor cursor = (Cursor) o;
                resultList.getClass();
                list.add(resultList.e(cursor.getInt(0), cursor.getBlob(1)));
                break;
            }
            // Reads column 0 as an int and column 1 as a string, then parses column 2 as an
            // IndexProto; a decode failure goes to c_2.t with the exception text.
            case 0: {
                MediaFileStorage mediaFileStorage = (MediaFileStorage) first;
                Cursor resultCursor = (Cursor) o;
                mediaFileStorage.getClass();
                try {
                    resultCursor.getInt(0);
                    resultCursor.getString(1);
                    mediaFileStorage.getClass();
                    IndexProto.parseFrom(resultCursor.getBlob(2));
                } catch (InvalidProtocolBufferException e) {
                    com.bumptech.glide.c_2.t("Failed to decode index: " + e);
                    throw null;
                }
                throw null;
            }
            // Any unlisted kind hands the event to the task runner as a DispatchRunnable built
            // with code 1 from the query and event, rather than handling it inline.
            default: {
                Query query = (Query) first;
                TaskRunner runner = (TaskRunner) second;
                DispatchEvent event = (DispatchEvent) o;
                query.getClass();
                runner.enqueue(new DispatchRunnable(1, query, event));
                break;
            }
        }
    }

    /**
     * A document passes when the filter matches it or its key is in the set, so listed keys are
     * kept even when the filter rejects them.
     */
    @Override
    public Object apply(Object arg1) {
        return ((DocumentFilter)first).matches((MaybeDocument)arg1) || ((Set)second).contains(((MaybeDocument)arg1).key);
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Any kind other than 0 records one INVALID_PAYLOD error per map entry, with the
            // Integer value as target id and the String key as message.
            default: {
                JobContext holder = (JobContext) first;
                Map<String, Integer> entries = (Map<String, Integer>) second;
                holder.getClass();
                Iterator<Map.Entry<String, Integer>> it = entries.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<String, Integer> entry = it.next();
                    // Unboxing throws NullPointerException if an entry's value is null.
                    int targetId = (int)entry.getValue();
                    ErrorCode errorCode = ErrorCode.INVALID_PAYLOD;
                    String errorMessage = (String)entry.getKey();
                    ((ConstraintHolder)holder.store).recordError(targetId, errorCode, errorMessage);
                }
                break;
            }
            // Deletes the listed event rows in one statement and returns null.
            case 0: {
                JobContext jobContext = (JobContext) first;
                Iterable<Long> all = (Iterable<Long>) second;
                ConstraintHolder constraintHolder = (ConstraintHolder) jobContext.holder;
                constraintHolder.getClass();
                // An empty iterable runs no SQL at all.
                if (all.iterator().hasNext()) {
                    // joinIds turns the ids into the IN list inside the SQL text, so one statement
                    // removes every listed id.
                    String sql = "DELETE FROM events WHERE _id in " + ConstraintHolder.joinIds(all);
                    SQLiteDatabase database = constraintHolder.getDatabase();
                    database.compileStatement(sql).execute();
                }
                return null;
            }
        }

        return null;
    }
    /**
     * Delivers each event to first and then to second; if first throws, second is not called.
     */
    @Override
    public void onEvent(Event event) {
        ((EventCallback)first).onEvent(event);
        ((EventCallback)second).onEvent(event);
    }
    /**
     * Expects JSON with queryResult.intent.name and queryResult.parameters and reports every
     * outcome to the ClickAction as a ListResult.
     */
    @Override
    public void onResponse(Object response) {


        String text = (String) first;
        ClickAction completion = (ClickAction) second;
        String queryResponse = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(queryResponse);
            JSONObject queryResult = jsonObject.getJSONObject("queryResult");
            String intentNameString = queryResult.getJSONObject("intent").getString("name");
            JSONObject parameters = queryResult.getJSONObject("parameters");

            // Only the extension that FileExtensions.getExtension reports for the intent name,
            // read as a file path, is passed on.
            String intentNameSuffix = FileExtensions.getExtension(new File(intentNameString));

            Checks.checkParameterNotNull(parameters, "parameters");
            // parseIntent combines the parameters, that extension and the original text into an
            // IntentResult, or returns null when it cannot.
            IntentResult result = AnimUtils.parseIntent(parameters, intentNameSuffix, text);
            // A non-null result completes successfully; a null result is printed to stdout and
            // completed as a Failure wrapping a fixed communication-error exception.
            if (result != null) {
                completion.invoke(new ListResult(result));
                return;
            }
            String message = "Text: " + text + " Intent name: " + intentNameSuffix + ", parameters: " + parameters;
            System.out.println(message);
            Failure e = com.bumptech.glide.c_2.q(new Exception("Error: Communication error 19"));
            completion.invoke(new ListResult(e));
            return;

        } catch (Exception e) {
            Failure e2 = com.bumptech.glide.c_2.q(e);
            completion.invoke(new ListResult(e2));
        }

    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // Continues a fetch chain by calling fetchWithCache with 0, the previous task and the
            // captured map, and returns its task.
            case 8: {
                ConfigFetchHandler handler = (ConfigFetchHandler) first;
                Map<String, String> map = (Map<String, String>) second;
                int[] arrayOfInt = ConfigFetchHandler.FETCH_CODES;
                return handler.fetchWithCache(0L, task, map);
            }
            // Records the fetch outcome in the config store and returns the same task, so later
            // continuations see the original result.
            case 7: {
                ConfigFetchHandler handler = (ConfigFetchHandler) first;
                Date date = (Date) second;
                int[] arrayOfInt = ConfigFetchHandler.FETCH_CODES;
                handler.getClass();
                if (task.isSuccessful()) {
                    ConfigStore configStore = handler.store;
                    // Both values are written under the store's lock, which keeps them from
                    // interleaving with other writers that take that lock.
                    synchronized (configStore.lock) {
                        // On success, last_fetch_status becomes -1 and last_fetch_time_in_millis
                        // becomes the captured date in milliseconds.
                        configStore.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception task2 = task.getException();
                    // A failed task without an exception records nothing; a throttling exception
                    // and any other exception go to separate store methods.
                    if (task2 != null) {
                        if (task2 instanceof FirebaseRemoteConfigFetchThrottledException) {
                            handler.store.recordThrottledFetch();
                        } else {
                            handler.store.recordFailedFetch();
                        }
                    }
                }
                return task;
            }
            // Runs the query on the QueryRunner produced by the earlier task with the container's
            // options and wraps the answer in an already-completed Task; getResult throws if the
            // earlier task failed.
            case 6: {
                ComponentContainer container = (ComponentContainer) first;
                Query query = (Query) second;
                container.getClass();
                return Tasks.forResult(((QueryRunner) task.getResult()).run(query, (QueryOptions) container.options));
            }
            // Any other kind runs one realtime fetch attempt.
            default: {
                return fetchAndHandleResponse();

            }
        }
    }

    /**
     * Completes immediately when consent already allows ad requests.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) first;
        Completion completion = (Completion) second;
        Checks.checkParameter(activity, "$activity");
        Checks.checkParameter(completion, "$completion");
        CompletionCallback consentCallback = new CompletionCallback(completion);
        if (zzc.zza(activity).zzb().canRequestAds()) {
            consentCallback.runCompletion();
            return;
        }
        // Otherwise it passes two listeners, both wrapping the same callback and built for the
        // activity, to the consent information's zzb call.
        zzbq consentInformationC = zzc.zza(activity).zzc();
        zzct.zza();
        consentInformationC.zzb(new zzbg(activity, consentCallback), new zzbh(consentCallback));
    }

    /**
     * Forwards the billing result, together with the captured manager and purchase, to
     * deliverPurchaseResult.
     */
    public void handlePurchaseUpdate(BillingResult e) {
        InAppPurchasesManager inAppPurchasesManager = (InAppPurchasesManager) first;
        Purchase acknowledgingTransaction = (Purchase) second;
        InAppPurchasesManager.deliverPurchaseResult(inAppPurchasesManager, acknowledgingTransaction, e);

    }

    /**
     * One realtime connection attempt. If the connection task failed, the result becomes an
     * IOException that is only logged. A 200 response sets state 8, marks the status fetched and
     * hands the connection to a response handler.
     */
    private final Task fetchAndHandleResponse() {
        ConfigFetcher fetcher = (ConfigFetcher) first;
        Task task2 = (Task) second;
        Integer num = null;
        HttpURLConnection httpURLConnection = null;
        int[] arrayOfInt = ConfigFetcher.RETRY_CODES;
        fetcher.getClass();
        try {
            if (!task2.isSuccessful()) {
                throw new IOException(task2.getException());
            }
            // The in-progress flag is set before the response is read and cleared again in the
            // finally block.
            fetcher.setInProgress(true);
            httpURLConnection = (HttpURLConnection) task2.getResult();
            num = httpURLConnection.getResponseCode();
            if (num == 200) {
                // state is written while holding the fetcher's monitor.
                synchronized (fetcher) {
                    fetcher.state = 8;
                }
                fetcher.realtimeStatus.setStatus(0, ConfigStore.STATE_FETCHED);
                fetcher.createResponseHandler(httpURLConnection).handle();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            ConfigFetcher.closeConnection(httpURLConnection);
            fetcher.setInProgress(false);
            // a missing status code counts as retryable
            boolean retryable = num == null || ConfigFetcher.isRetryableStatus(num);

            // Retryable outcomes stamp the current time as the last fetch time.
            if (retryable) {
                fetcher.clock.getClass();
                Date now = new Date(System.currentTimeMillis());
                fetcher.setLastFetchTime(now);
            }

            // Non-retryable codes other than 200 build an error message, taken from the error
            // stream for 403, and call handleFailure. Everything else, including 200 and a null
            // code, calls handleSuccess. For example, a failed connection task leaves num null, so
            // it counts as retryable and ends in handleSuccess.
            if (!retryable && num != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                if (num == 403) {
                    message = ConfigFetcher.readErrorStream(httpURLConnection.getErrorStream());
                }
                int status = num;
                new FirebaseRemoteConfigServerException(status, message, 0);
                fetcher.handleFailure();

            } else {
                fetcher.handleSuccess();

            }
        }
        // On normal exit the continuation yields a completed null task, and the outcome is
        // signalled only through the handle calls above.
        return Tasks.forResult(null);
    }

}
