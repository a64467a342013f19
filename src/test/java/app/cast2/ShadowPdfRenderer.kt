/*
 * Lets PdfRenderer run under Robolectric. The page count comes from scanning the PDF bytes, and
 * pages are real Page objects whose shadow reports a fixed 612 by 792 size. Rendering leaves the
 * bitmap untouched.
 */
package app.cast2

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** PdfRenderer's native side is not in Robolectric: this one counts the "/Type /Page" objects and renders nothing. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject lateinit var real: PdfRenderer
    private var pages = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // ISO_8859_1 maps every byte to exactly one character, so binary streams in the PDF cannot
        // break decoding.
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        // The lookahead skips "/Type /Pages", the page tree node: a file with one /Pages and two
        // /Page objects counts 2.
        pages = Regex("/Type /Page(?!s)").findAll(text).count()
        // The renderer closes the descriptor it is given, after reading the whole file.
        input.close()
    }

    @Implementation
    fun getPageCount() = pages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page =
        ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() {}

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {}

        @Implementation
        fun getWidth() = 612

        @Implementation
        fun getHeight() = 792

        @Implementation
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}

        @Implementation
        fun close() {}
    }
}
