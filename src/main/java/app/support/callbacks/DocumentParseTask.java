/*
 * Turns one stored document blob into a MaybeDocument and merges it into a shared map. run()
 * parses the bytes as a MaybeDocumentProto, decodes that through the target's serializer and
 * stamps the read time from the captured seconds and nanos. It then stores the document under its
 * key if the optional filter accepts it. Several tasks can share one map, so each put locks on it.
 */
package app.support.callbacks;

import app.dispatch3.HolderWrapper;
import app.transfer.MigrationRunner;

import com.google.protobuf.InvalidProtocolBufferException;

import model.MaybeDocument;
import model.ReadTime;

import proto.MaybeDocumentProto;

import firestore.remote.CompletionListener;

import time.Timestamp;

import java.util.Map;

public final class DocumentParseTask implements Runnable {
    public final HolderWrapper target;
    public final byte[] bytes;
    public final int seconds, nanos;
    public final CompletionListener filter;
    public final Map documentMap;
    @Override
    public final void run() {
        target.getClass();
        MaybeDocument document;
        try {
            document = ((MigrationRunner) target.serializer).decodeMaybeDocument(MaybeDocumentProto.parseFrom(bytes));
            document.readTime = new ReadTime(new Timestamp(seconds, nanos));
        } catch (InvalidProtocolBufferException e) {
            com.bumptech.glide.c_2.t("MaybeDocument failed to parse: %s", e);
            throw null;
        }
        // A null filter admits every document; otherwise the Boolean returned by apply decides.
        if (filter == null || (Boolean) filter.apply(document)) {
            synchronized (documentMap) {
                documentMap.put(document.key, document);
            }
        }
    };
    public DocumentParseTask(HolderWrapper target, byte[] bytes, int seconds, int nanos, CompletionListener filter, Map documentMap) {
        this.target = target;
        this.bytes = bytes;
        this.seconds = seconds;
        this.nanos = nanos;
        this.filter = filter;
        this.documentMap = documentMap;
    }
}
