/*
 * Declares conversions between stored protobuf forms and model values. Documents and target data
 * are decoded from protos, and target data is encoded back to a proto. The last method writes any
 * value as JSON to a writer and may fail with an IOException.
 */
package app.transfer;

import app.support.callbacks.TargetData;
import model.MaybeDocument;
import proto.MaybeDocumentProto;
import proto.TargetProto;

/** Firestore's LocalSerializer as the bundled code calls it; it never decodes here. */
public interface MigrationRunner {
    MaybeDocument decodeMaybeDocument(MaybeDocumentProto proto);

    TargetData decodeTargetData(TargetProto proto);

    com.google.protobuf.b_2 toProto(TargetData data);

    /** Crashlytics' JSON data encoder, merged in: writes a report value as JSON. */
    void encode(Object value, java.io.Writer writer) throws java.io.IOException;
}
