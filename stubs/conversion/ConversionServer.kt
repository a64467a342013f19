package conversion

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONObject

/**
 * Stands in for the document-conversion server the app posts non-PDF files to (not a real
 * service's API). It listens on loopback: POST /convert with a multipart body whose one part is the
 * file is answered with a PDF of the file's text lines (40 a page), or with 503 while busy > 0.
 */
class ConversionServer {
    /** How many of the next requests are refused with 503 (server busy). */
    @Volatile var busy = 0
    /** While set, a request waits for it before it is answered (a slow server). */
    @Volatile var hold: java.util.concurrent.CountDownLatch? = null
    @Volatile var requests = 0
        private set
    val received = ArrayList<ByteArray>()
    private lateinit var server: HttpServer

    fun start(): ConversionServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/convert") { exchange ->
            requests++
            val body = exchange.requestBody.readBytes()
            hold?.await()
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            if (busy > 0) {
                busy--
                exchange.sendResponseHeaders(503, -1)
            } else {
                val file = filePart(body, type.substringAfter("boundary=", ""))
                received.add(file)
                val pdf = textPdf(String(file, Charsets.UTF_8).lines())
                exchange.responseHeaders.add("Content-Type", "application/pdf")
                exchange.sendResponseHeaders(200, pdf.size.toLong())
                exchange.responseBody.use { it.write(pdf) }
            }
            exchange.close()
        }
        server.start()
        return this
    }

    /**
     * Writes the remote-config replacement's local file with file_conversion_properties pointing
     * here and sets the system property remoteconfig.file to it.
     */
    fun pointAppHere(configFile: File): ConversionServer {
        val props = JSONObject()
            .put("url", "http://127.0.0.1:${server.address.port}/convert")
            .put("request_type", "POST")
            .put("boundary", "----CastBoundary")
            .put("authority", "127.0.0.1")
            .put("content_disposition", "Content-Disposition: form-data; ")
            .put("content_type_1", "Content-Type: application/octet-stream")
            .put("content_type_2", "multipart/form-data; boundary=")
        configFile.writeText(JSONObject().put("file_conversion_properties", props).toString())
        System.setProperty("remoteconfig.file", configFile.path)
        return this
    }

    fun stop() = server.stop(0)

    /** The bytes of the part between the first "--boundary" (after its headers) and the next one. */
    private fun filePart(body: ByteArray, boundary: String): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return if (start < 4 || end < 0) ByteArray(0) else body.copyOfRange(start, end)
    }

    companion object {
        /** A PDF 1.4 file with the lines in Helvetica, linesPerPage to a page (at least one page). */
        @JvmStatic
        fun textPdf(lines: List<String>, linesPerPage: Int = 40): ByteArray {
            val pages = lines.chunked(linesPerPage).ifEmpty { listOf(emptyList()) }
            val objects = ArrayList<String>()
            val kids = pages.indices.joinToString(" ") { "${4 + it * 2} 0 R" }
            objects.add("<< /Type /Catalog /Pages 2 0 R >>")
            objects.add("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
            for ((i, page) in pages.withIndex()) {
                val content = StringBuilder("BT /F1 12 Tf 14 TL 50 750 Td\n")
                for (line in page) content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n")
                content.append("ET")
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents ${5 + i * 2} 0 R /Resources << /Font << /F1 3 0 R >> >> >>")
                objects.add("<< /Length ${content.length} >>\nstream\n$content\nendstream")
            }
            val out = ByteArrayOutputStream()
            out.write("%PDF-1.4\n".toByteArray())
            val offsets = ArrayList<Int>()
            for ((i, obj) in objects.withIndex()) {
                offsets.add(out.size())
                out.write("${i + 1} 0 obj\n$obj\nendobj\n".toByteArray(Charsets.ISO_8859_1))
            }
            val xref = out.size()
            val table = StringBuilder("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            for (o in offsets) table.append(String.format("%010d 00000 n \n", o))
            table.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            out.write(table.toString().toByteArray(Charsets.ISO_8859_1))
            return out.toByteArray()
        }
    }
}
