/*
 * Lets the user pick a document, gets PDF bytes for it and hands them to BitmapLoadSuspend through
 * startUpload. A picked PDF goes straight to startUpload. Any other type is first looked up as an
 * already converted copy under the app's files directory. Failing that, it is read whole from its
 * content URI and posted as multipart form data, on an IO coroutine, to a server whose URL, method
 * and header pieces come from a JSON string in the preference store. The chosen asset, picker
 * state and progress job are fields shared by the picker callback, onReady, the upload path and
 * the progress animation.
 */
package app.cast2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import app.bindings.ImageViewerBinding
import app.color.ClickAlphaTouchListener
import app.boot.PreferenceStore
import app.network.TimeSpan
import app.reflect.AppCacheHolder
import app.remote.core.BaseRemoteFragment
import app.remote.core.DocumentAsset
import app.util.RandomDelayCalculator

import com.facebook.shimmer.ShimmerFrameLayout
import com.bravovik.remoteforrca.R

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

class FileCastFragment : BaseRemoteFragment() {

    /**
     * Marks which picker launch is pending; the result callback acts only when it is 0, which
     * openDocumentPicker sets before launching.
     */
    @JvmField var pickerState = DEFAULT_VALUE
    /**
     * Checked and cleared in onResume, which then reruns onReady once.
     */
    private var pendingConvert      = false
    /**
     * Read from the "file_asset" argument in onCreateView and replaced when the picker returns a
     * file; onReady closes the screen while it is null.
     */
    @JvmField var fileAsset: DocumentAsset? = null
    /**
     * Set to null in onDestroyView, so later view access goes through safe calls.
     */
    @JvmField var binding: ImageViewerBinding? = null
    private val stateHolder      = TimeSpan()
    /**
     * Holds the progress animation started by showLoadingProgress; startUpload, a failed read and
     * the dialog's cancel all cancel it.
     */
    @JvmField var conversionJob: Job? = null

    /**
     * The previous and next buttons get the same listener class, told apart only by the integer
     * passed along with the fragment.
     */
    private val previousTouchListener = ClickAlphaTouchListener(CounterClickListener(this, 1))
    private val nextTouchListener = ClickAlphaTouchListener(CounterClickListener(this, 0))

    private lateinit var backCallback: BackPressCallback

    private lateinit var docsResultChooser: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The local shadows the field, and also assigns the field, so both refer to the same
        // binding.
        val binding = ImageViewerBinding.inflate(layoutInflater).also { binding = it }
        // On API 33 and later the typed getSerializable overload is used; older versions use the
        // untyped one with a safe cast, so a missing or mistyped argument leaves fileAsset null.
        fileAsset  = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) args.getSerializable("file_asset", DocumentAsset::class.java)
            else args.getSerializable("file_asset") as? DocumentAsset
        }
        binding.previousPageBtn.setOnTouchListener(previousTouchListener)
        binding.nextPageBtn.setOnTouchListener(nextTouchListener)
        binding.toolbar.setNavigationOnClickListener { closeSelf() }
        // Must exist before the dispatcher registration below, which reads this lateinit field.
        backCallback = BackPressCallback(this, 0)

        docsResultChooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->


            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled picker or a result without a URI ends here with no change.
                val pickedUri: Uri = result.data?.data ?: return@registerForActivityResult

                // The fragment may have detached while the picker was open.
                val ctx = context ?: return@registerForActivityResult
                val resolver = ctx.contentResolver
                var displayName: String? = null
                // Stays 0 when the provider reports no size column or no row.
                var fileSize = 0L


                when(pickerState){

                    0 -> {
                        // A null cursor or an empty one leaves the name null and the size 0.
                        resolver.query(
                            pickedUri, arrayOf(
                                android.provider.OpenableColumns.DISPLAY_NAME,
                                android.provider.OpenableColumns.SIZE
                            ), null, null, null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // getColumnIndex returns -1 for an absent column, hence the index
                                // checks.
                                val nameIndex =
                                    cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                                if (nameIndex >= 0) displayName = cursor.getString(nameIndex)
                                val sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE)
                                if (sizeIndex >= 0) fileSize = cursor.getLong(sizeIndex)
                            }
                        }

                        // The MIME type from the resolver decides in loadAndConvert whether
                        // conversion is needed; a missing name becomes "Unknown".
                        val asset = DocumentAsset(
                            pickedUri.toString(),
                            displayName ?: "Unknown",
                            fileSize,
                            resolver.getType(pickedUri), null
                        )

                        // Stored before loading so that other methods see the newly picked
                        // document.
                        this.fileAsset = asset

                        loadAndConvert(asset)
                    }
                }



            }}
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(this, backCallback); backCallback.isEnabled = true}

        return binding.root
    }

    override fun onReady() {
        // Without an asset there is nothing to show, so the screen closes instead of loading.
        if (fileAsset == null) {
            closeSelf()
            return
        }
        // RefreshStatusCoroutine shows the progress dialog, starts the loading and resets the pages
        lifecycleScope.launch(Dispatchers.Main, block = RefreshStatusCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        if (pendingConvert) {
            pendingConvert = false
            onReady()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        binding = null
    }

    /**
     * Does blocking network I/O, so it is called from an IO coroutine; success and failure,
     * including a missing or malformed configuration JSON, are passed to UploadResultCallback as a
     * Result.
     */
    fun uploadFile(doc:DocumentAsset, fileData:ByteArray){
        val handler = UploadResultCallback(this, doc, fileData, 0)

        try {
            // Creates and initializes the shared store on first use, so the configuration can be
            // read even if nothing else has set it up.
            if(AppCacheHolder.store==null) {
                AppCacheHolder.store = PreferenceStore()
                PreferenceStore.initialize()
            }
            val cache = AppCacheHolder.store!!
            // Any missing key in this JSON throws, and the outer catch reports it as a failure.
            val json = JSONObject(cache.getString("file_conversion_properties"))

            val url = URL(json.getString("url"))
            val urlConnection = url.openConnection() as HttpURLConnection

            urlConnection.setRequestMethod(json.getString("request_type"))
            urlConnection.setDoOutput(true)
            urlConnection.setDoInput(true)

            // The random UUID suffix makes it unlikely that the boundary appears inside the file
            // bytes, where it would end the part early.
            val boundary = json.getString("boundary") + UUID.randomUUID()
            // The whole body is built in memory before sending, holding a second full copy of the
            // file.
            val postData: ByteArrayOutputStream = ByteArrayOutputStream()
            urlConnection.setRequestProperty("authority", json.getString("authority"))

            // multipart body with a single "file" part
            postData.write(("--${boundary}\r\n").toByteArray(Charsets.UTF_8))
            // The part's filename is always "_"; the disposition prefix comes from the
            // configuration.
            postData.write((json.getString("content_disposition") + "name=\"file\"; filename=\"_\"\r\n").toByteArray(Charsets.UTF_8))
            postData.write((json.getString("content_type_1") + "\r\n\r\n").toByteArray(Charsets.UTF_8))
            postData.write(fileData)
            postData.write("\r\n".toByteArray(Charsets.UTF_8))
            postData.write(("--${boundary}--\r\n").toByteArray(Charsets.UTF_8))
            // The header value is the configured prefix followed directly by the same boundary
            // used in the body, so the two must match.
            urlConnection.setRequestProperty("Content-Type", json.getString("content_type_2") + boundary)

            try {
                with(urlConnection) {
                    // Writing the body sends the request; reading responseCode below waits for the
                    // reply.
                    outputStream.write(postData.toByteArray())
                    outputStream.flush()
                }

                val responseCode = urlConnection.responseCode
                // 503 is passed on as a failure whose message is "503".
                if (responseCode == 503) {
                    handler.invoke(Result.failure(Exception("503")))
                    return
                }

                // Other non-200 codes fail with the code as the message, so no error body is cached
                // as a PDF.
                val res: ByteArray = if (responseCode == HttpURLConnection.HTTP_OK) {
                    // use closes the stream after the whole body is read.
                    urlConnection.inputStream.use { it.readBytes() }
                } else {
                    throw Exception(responseCode.toString())
                }
                urlConnection.disconnect()
                handler.invoke(Result.success(res))
            } catch (e: Exception) {
                urlConnection.disconnect()
                handler.invoke(Result.failure(e))
            }

        } catch (e: Exception) {
            handler.invoke(Result.failure(e))
        }

    }

    fun openDocumentPicker() {

        // Without a context the picker cannot be launched, so nothing happens.
        if (context == null) return
        pickerState = 0
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {

            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            val mimeTypes = arrayOf(
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "text/plain"
            )
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        docsResultChooser.launch(intent)


    }

    /**
     * Only a MIME type of exactly application/pdf skips conversion; a null type takes the
     * conversion path. For example, report.docx first looks for cast/files/report.docx.pdf in
     * filesDir.
     */
    fun loadAndConvert(asset: DocumentAsset) {

        if (asset.mimeType == "application/pdf") {

            startUpload(asset, null)
        } else {

            val ctx = context ?: return
            val outputFileName = "cast/files/${asset.originalFileName}.pdf"
            // a previously converted copy is reused when present
            val bytes: ByteArray? = try {
                val outputFile = File(
                    ctx.filesDir,
                    outputFileName
                )
                // The name comes from the provider's display name, which may contain parts like
                // ../; comparing canonical paths against the directory plus a trailing separator
                // keeps reads inside cast/files (a sibling such as cast/filesX does not match),
                // and anything outside yields null as if uncached.
                val baseDir = File(ctx.filesDir, "cast/files").canonicalPath + File.separator
                if (outputFile.canonicalPath.startsWith(baseDir)) {
                    outputFile.inputStream().use { it.readBytes() }
                } else {
                    null
                }
            } catch (e: FileNotFoundException) {
                // Caught before IOException, its superclass; this is the usual case when no
                // converted copy exists yet.
                println(e)
                null
            } catch (e: IOException) {
                println(e)
                null
            }

            if (bytes != null) {

                startUpload(asset,bytes)

            } else {

                val uri = Uri.parse(asset.uriString)
                // A removed file or revoked permission makes openInputStream throw; both become a
                // null stream.
                val inputStream = try {
                    ctx.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    null
                }
                // finally closes the stream whether or not the read succeeded.
                val bytes2 = if (inputStream == null) null else try {
                    inputStream.readBytes()
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } finally {
                    inputStream.close()
                }
                // With no bytes, the progress animation stops and the dialog shows a generic error
                // at progress 0.
                if (bytes2 == null) {
                    conversionJob?.cancel()
                    getProgressDialog()?.updateStatus(R.string.generic_error, 0f)
                    return
                }
               // The upload runs on the IO dispatcher, and its result comes back through
               // UploadResultCallback.
               lifecycleScope.launch(Dispatchers.IO) {
                   uploadFile(asset, bytes2)
               }
            }
        }
    }

    /**
     * Cancels the progress animation, sets the dialog to the last loading string at full progress,
     * then awaits BitmapLoadSuspend in the lifecycle scope.
     */
    fun startUpload(asset: DocumentAsset, fileData:ByteArray?){

        lifecycleScope.launch {
            conversionJob?.cancel()
            getProgressDialog()?.updateStatus(R.string.cast_file_loading_10, 1f)
            BitmapLoadSuspend(this@FileCastFragment, asset, fileData).invoke()
        }

    }


    /**
     * Starts the shimmer placeholder, then steps the progress dialog through ten status strings in
     * a job stored in conversionJob so that it can be cancelled.
     */
    fun showLoadingProgress(){

        fun start(){
            (binding?.includedBinding?.root as ShimmerFrameLayout?)?.startShimmer()
        }

        start()

        conversionJob = lifecycleScope.launch(Dispatchers.Main) {

            val loadStringsList = arrayListOf(

                R.string.cast_file_loading_1,
                R.string.cast_file_loading_2,
                R.string.cast_file_loading_3,
                R.string.cast_file_loading_4,
                R.string.cast_file_loading_5,
                R.string.cast_file_loading_6,
                R.string.cast_file_loading_7,
                R.string.cast_file_loading_8,
                R.string.cast_file_loading_9,
                R.string.cast_file_loading_10
            )

            // With these 10 strings this is 0.1, so step i sets progress to (i+1)*0.1: 0.1 after
            // the first delay and 1.0 after the tenth.
            val progressForEachEntry = loadStringsList.size / 100f
            for ((i, resId) in loadStringsList.withIndex()) {

                // delay already ends a cancelled coroutine; the isActive check is a second guard
                // before the dialog is touched.
                delay(RandomDelayCalculator.instance.nextDelay())
                if (!isActive) return@launch
                getProgressDialog()?.updateStatus(
                    resId,
                    (i + 1f) * progressForEachEntry
                )

            }

        }
    }

    /**
     * Uses binary units: 1536 gives "1.5 KB", 1048576 gives "1.0 MB", and zero or negative sizes
     * give "0 B"; format uses the default locale, so the decimal mark may be a comma.
     */
    private fun formatFileSize(bytes: Long): String = when {
        bytes <= 0          -> "0 B"
        bytes < 1024        -> "$bytes B"
        bytes < 1024 * 1024 -> "${"%.1f".format(bytes / 1024.0)} KB"
        else                -> "${"%.1f".format(bytes / (1024.0 * 1024.0))} MB"
    }

    override fun getRootLayout(): ConstraintLayout? {
        return binding?.root
    }

    /**
     * Any error reported by the base class closes the screen.
     */
    override fun onError(exception: Exception) {
        closeSelf()
    }


    /** The running loading job, cancelled before a retry. */
    val asJob: Job?
        get() = conversionJob

    /**
     * Goes straight to openDocumentPicker.
     */
    fun handleOpenFile() = openDocumentPicker()

    /** The progress dialog's cancel: the loading stops and the screen closes. */
    fun onProgressDialogClosed() {
        conversionJob?.cancel()
        closeSelf()
    }

    companion object {
        /**
         * Equals the picker state that the result callback acts on, so a result is handled even
         * before openDocumentPicker sets it.
         */
        const val DEFAULT_VALUE = 0
    }
}
