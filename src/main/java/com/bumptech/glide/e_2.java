/*
 * Unrelated static helpers: a double-to-long comparison, path and key accessors, a Context null
 * check, two list builders and a PDF page renderer. L is the only one that handles resources.
 * PdfRenderer takes ownership of the descriptor and closes it with itself, and the renderer is
 * closed in finally whether rendering succeeds or throws.
 */
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.Arrays;
import android.content.Context;
import java.util.Collections;
import java.util.List;
import model.Document;
import model.ResourcePath;

/** Shared statics merged by the shrinker (not Glide). */
public final class e_2 {
    /** Firestore's Util.compareMixed tail: the double's fraction decides once the integral parts are equal. */
    public static int n(double left, long right) {
        // Double.compare puts NaN above every number, so a NaN left returns 1 for any right.
        return Double.compare(left, (double) right);
    }

    public static ResourcePath h(String path) { return new ResourcePath(path); }

    /**
     * A null document gives the empty string rather than throwing.
     */
    public static String m(Document document) { return document == null ? "" : document.getKey(); }

    /** Play Core's "context must not be null" check. */
    public static void a0(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null");
    }

    /** kotlin.collections.listOfNotNull. */
    public static <T> List<T> B(T element) {
        // Both returned lists are immutable, so callers cannot add to the result.
        return element == null ? Collections.emptyList() : Collections.singletonList(element);
    }

    /** kotlin.collections.arrayListOf(elements). */
    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        // Copying into a new ArrayList makes the result growable, which Arrays.asList alone is
        // not.
        return new ArrayList<>(Arrays.asList(elements));
    }

    /**
     * Renders page (clamped to the document) of the PDF at twice its size on white, with
     * PdfRenderer; the pair holds the bitmap and the page count. Closes the descriptor.
     */
    public static kotlin.Pair<android.graphics.Bitmap, Integer> L(android.os.ParcelFileDescriptor pfd, int page) throws java.io.IOException {
        android.graphics.pdf.PdfRenderer renderer = new android.graphics.pdf.PdfRenderer(pfd);
        try {
            int count = renderer.getPageCount();
            // The index is clamped to 0..count-1: page 9 of a 5-page file opens page 4, and -1
            // opens page 0. A zero-page file still asks for page 0.
            android.graphics.pdf.PdfRenderer.Page pdfPage = renderer.openPage(Math.max(0, Math.min(page, count - 1)));
            // Pixels are double the page size, and max(1, …) keeps createBitmap from getting a
            // zero dimension.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, pdfPage.getWidth() * 2),
                    Math.max(1, pdfPage.getHeight() * 2), android.graphics.Bitmap.Config.ARGB_8888);
            // Pages may leave areas transparent, so the bitmap is filled white before rendering.
            bitmap.eraseColor(android.graphics.Color.WHITE);
            pdfPage.render(bitmap, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // The page is closed here because PdfRenderer will not close while a page is still
            // open.
            pdfPage.close();
            return new kotlin.Pair<>(bitmap, count);
        } finally {
            renderer.close();
        }
    }
}
