/*
 * Opens a PDF and passes its file descriptor with the current zero-based page index,
 * fragment.pickerState, to e_2.L, returning the Pair it gives back or null. When pdfBytes is
 * non-null the bytes are first written to a temporary file in the cache, which is deleted once the
 * page call returns; otherwise asset.uriString is opened read-only through the content resolver.
 * Unlike the other coroutines here, invoke returns the body's result, so callers receive the Pair.
 */
package app.cast2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.Pair;
import kotlin.Unit;
import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.remote.core.DocumentAsset;
import callbacks.DragEventHandler;
import app.coroutines.BaseLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfExportCoroutine extends BaseLambda implements DragEventHandler {
    public final DocumentAsset asset;
    public final Context context;
    public final FileCastFragment fragment;
    public final byte[] pdfBytes;

    public PdfExportCoroutine(byte[] bytes, Context context, FileCastFragment fileCastFragment, DocumentAsset documentAsset, Continuation continuation) {
        super(2, continuation);
        this.pdfBytes = bytes;
        this.context = context;
        this.fragment = fileCastFragment;
        this.asset = documentAsset;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            com.bumptech.glide.c_2.I(obj);
            Pair result = null;
            byte[] bytes = this.pdfBytes;
            FileCastFragment fileCastFragment = this.fragment;
            Context context = this.context;
            if (bytes != null) {
                int i = fileCastFragment.pickerState;
                Checks.checkNotNullParameter(context, "context");
                try {
                    // A new uniquely named file is made for each run, so concurrent exports do not
                    // overwrite each other's bytes.
                    File tempFile = File.createTempFile("tempPdf", "pdf", context.getCacheDir());
                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                    try {
                        fileOutputStream.write(bytes);
                    } catch (Throwable th) {
                        com.bumptech.glide.c_2.h(fileOutputStream, th);
                        throw th;
                    }
                    com.bumptech.glide.c_2.h(fileOutputStream, null);
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
                    ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(tempFile, 268435456);
                    Checks.checkNotNullExpressionValue(parcelFileDescriptor, "parcelFileDescriptor");
                    Pair pageResult = com.bumptech.glide.e_2.L(parcelFileDescriptor, i);
                    tempFile.delete();
                    return pageResult;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    // An IOException in the bytes branch yields null, the same result as a null
                    // descriptor in the URI branch, so callers must handle null.
                    return null;
                }
            } else {
                Uri parse = Uri.parse(this.asset.uriString);
                Checks.checkNotNullExpressionValue(parse, "parse(asset.uriString)");
                int i2 = fileCastFragment.pickerState;
                Checks.checkNotNullParameter(context, "context");
                // A missing or unreadable URI throws here, and the outer catch passes that checked
                // exception on unchanged instead of returning null.
                ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(parse, "r");
                if (openFileDescriptor != null) {
                    result = com.bumptech.glide.e_2.L(openFileDescriptor, i2);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the coroutine as the original object, not
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfExportCoroutine(pdfBytes, context, fragment, asset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body's result is returned here rather than replaced by Unit.
        return ((PdfExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
