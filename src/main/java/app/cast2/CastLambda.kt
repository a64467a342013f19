/*
 * Bundles several unrelated callbacks into one function object: kind picks the branch, and the
 * untyped holder, payload and extra slots are cast to whatever that branch needs. Kinds 0 and 1
 * take a Result and go through invokeResult, 2 finishes a storage download, 3 shows the
 * missing-remote dialog, 4 fills the bank list once the span count is known, and 5 opens the bank
 * strip. Unlisted kinds hand an undelivered element to its handler. A slot holding the wrong type
 * makes its branch throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cast2

import android.content.pm.PackageManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.strip.bank.ItemClickHandler as BankItemsListener
import app.strip.bank.StripBankView as BankItemsView
import app.strip.bank.StripItem as Section
import app.strip.bank.SectionAdapter as SectionedListAdapter
import app.strip.RecycleViewCallback as BankController
import app.strip.adapter.ItemCategory as BankGroup
import app.ui.TouchPadFragment as BankHost
import app.strip.ListItem as BankItem
import app.dialogs.createMessageDialog
import app.download.TrackDownloader
import app.strip.StripAdapter as BankItemsAdapter
import app.media.Track
import app.remote.core.DocumentAsset
import app.remotes.RemotesHost
import app.storage.StorageDownloads
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import app.coroutines.callUndeliveredElementCatchingException
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class CastLambda(
    private val holder: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Only kinds 0, 1, 4 and 5 read arg; the other branches ignore it.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1 -> invokeResult(arg as Result<Any?>)
            // storage download finished
            2 -> {
                // Here holder is the request id, payload the callback and extra the downloaded
                // file. The request is removed before the callback runs, and this branch only ever
                // reports success.
                val requestId = holder as String
                StorageDownloads.removeRequest(requestId)
                val callback = payload as (Result<File>) -> Unit
                val file = extra as File
                callback(Result.success(file))
            }
            // "can't find remote" dialog
            3 -> {
                // Here holder supplies the context, payload is the layout the dialog is shown in,
                // and extra is the host that handles both buttons.
                val anchorView = holder as View
                val context = anchorView.context
                val host = extra as RemotesHost
                createMessageDialog(
                    context,
                    message = R.string.cant_find_remote,
                    positiveText = R.string.got_it,
                    onPositiveClick = { host.onMissingRemoteAcknowledged() },
                    negativeText = R.string.report_issue,
                    onNegativeClick = { host.openFormActivity() },
                    imageRes = R.drawable.illu_missing_remote
                ).show(payload as ConstraintLayout)
            }
            // fill the bank list once the span count is known
            4 -> {
                // Here arg is the grid span count, holder the view, payload the items per group
                // and extra the saved selections. Only the values of the saved map, which are item
                // ids, are used; its keys are ignored.
                val spanCount = arg as Int
                val view = holder as BankItemsView
                val items = payload as HashMap<BankGroup, ArrayList<BankItem>>
                // The map is built from every group, empty ones included. A duplicate id keeps
                // whichever group HashMap iteration reaches last.
                val idToGroupMap = HashMap<String, BankGroup>()
                for ((key, groupItems) in items) {
                    for (item in groupItems) {
                        idToGroupMap[item.id] = key
                    }
                }
                view.idToGroupMap = idToGroupMap
                val savedItems = extra as Map<*, String>?
                val sortedItems = HashMap<BankGroup, ArrayList<BankItem>>()
                for ((key, groupItems) in items) {
                    if (groupItems.isEmpty()) {
                        continue
                    }
                    // Empty groups get no section. Each kept group is copied and sorted by id, so
                    // ids c, a, b become a, b, c.
                    sortedItems[key] = ArrayList(groupItems.sortedBy { it.id })
                }
                if (savedItems != null) {
                    // saved items are taken out of the offered groups
                    for ((_, savedId) in savedItems) {
                        for ((key, groupItems) in sortedItems) {
                            val saved = groupItems.firstOrNull { it.id == savedId }
                            if (saved != null) {
                                groupItems.remove(saved)
                            }
                            items[key] = groupItems
                        }
                    }
                }
                val decoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
                // The !! throws if the divider drawable cannot be loaded.
                val drawable = ContextCompat.getDrawable(view.context, R.drawable.strip_bank_items_vertical_divider)!!
                decoration.setDrawable(drawable)
                view.binding.recyclerView.addItemDecoration(decoration)
                val recyclerView = view.binding.recyclerView
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = GridLayoutManager(view.context, spanCount)
                val baseAdapter = BankItemsAdapter(BankItemsListener(view))
                val sections = ArrayList<Section>()
                val sortedList = ArrayList<Any>()
                // position counts the items already placed, so each Section records the flat index
                // of its group's first item. With groups of 2 and 3 items, the sections start at 0
                // and 2.
                var position = 0
                // Groups follow the view's groupOrder, not HashMap iteration order.
                for (key in sortedItems.keys.sortedBy { view.groupOrder(it) }) {
                    val title = view.context.getString(key.resName)
                    sections.add(Section(position, title))
                    for (item in sortedItems[key]!!) {
                        position++
                        sortedList.add(item)
                    }
                }
                // The sectioned adapter wraps the base adapter. The base items are set before the
                // sections are applied and before the recycler view receives the adapter.
                view.listAdapter = SectionedListAdapter(recyclerView, baseAdapter)
                baseAdapter.items = sortedList
                view.listAdapter.setSections(sections.toTypedArray())
                recyclerView.adapter = view.listAdapter
            }
            // open the bank strip
            5 -> {
                val bankItems = arg as HashMap<BankGroup, ArrayList<BankItem>>
                // Here arg carries the bank items, holder the host, payload the controller and
                // extra the settings key for saved selections. Nothing happens if the container or
                // the top strip context is null.
                val binding = (holder as BankHost).binding
                val container = binding?.bankContainer
                if (container != null) {
                    val context = binding?.topStrip?.context
                    if (context != null) {
                        val view = BankItemsView(context)
                        val controller = payload as BankController
                        // The controller and the view reference each other. The controller serves
                        // as the view's callback and collection delegate and is told when the view
                        // closes.
                        controller.bankView = view
                        view.callback = controller
                        view.collectionDelegate = controller
                        val sharedPrefsKey = extra as String
                        val savedItems = App.settings.getMap(sharedPrefsKey)
                        view.onClose = { controller.onBankClosed() }
                        // The view starts invisible while its container is shown and raised above
                        // its siblings. Population is posted, so it runs later on the UI thread,
                        // after this call returns.
                        view.visibility = View.INVISIBLE
                        container.visibility = View.VISIBLE
                        container.bringToFront()
                        container.post { view.populate(container, bankItems, savedItems) }
                    }
                }
            }
            6 -> {
                val parentView = holder as ConstraintLayout
                val context = parentView.context
                // Either permission state reaches a null receiver here.
                if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    androidx.fragment.app.e_2.p(payload)
                    throw NullPointerException()
                }
                androidx.fragment.app.e_2.p(payload)
                throw NullPointerException()
            }
            else -> {
                // Here holder is the undelivered-element handler, payload the element and extra
                // the coroutine context. An exception from the handler is passed to
                // handleCoroutineException with that context instead of propagating from here.
                val onUndeliveredElement = holder as (Any?) -> Unit
                val context = extra as CoroutineContext
                val exception = onUndeliveredElement.callUndeliveredElementCatchingException(payload, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
    }

    /**
     * Every kind other than 0 is treated as a finished track download.
     */
    fun invokeResult(result: Result<Any?>) {
        when (kind) {
            // PDF bytes received
            0 -> {
                val fragment = holder as FileCastFragment
                // If the fragment is detached, nothing is saved, uploaded or retried.
                val context = fragment.context ?: return
                val pdfBytes = result.getOrNull()
                if (pdfBytes != null) {
                    val bytes = pdfBytes as ByteArray
                    val pdfAsset = payload as DocumentAsset
                    // The copy is saved under filesDir/cast/files as the asset's original file
                    // name plus .pdf.
                    val relativePath = "cast/files/${pdfAsset.originalFileName}.pdf"
                    try {
                        val file = File(context.filesDir, relativePath)
                        val baseDir = File(context.filesDir, "cast/files")
                        // The file is written only when its canonical path lies inside cast/files,
                        // so a name whose .. segments resolve elsewhere is skipped. The upload
                        // below still starts whether the write was skipped, succeeded or hit a
                        // logged IOException.
                        if (file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                            file.parentFile?.mkdirs()
                            FileOutputStream(file).use { out -> out.write(bytes) }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    fragment.startUpload(pdfAsset, bytes)
                } else {
                    // A failure, or a success carrying null, goes to ServerBusyRetry on the main
                    // thread. In that case extra must hold the bytes to resend.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        ServerBusyRetry(result, fragment, payload as DocumentAsset, extra as ByteArray).invoke()
                    }
                }
            }
            // track download finished
            else -> {
                // Here holder is the downloader, payload the track and extra the completion
                // callback.
                val downloader = holder as TrackDownloader
                val track = payload as Track
                val callback = extra as (Exception?) -> Unit
                val error = result.exceptionOrNull()
                if (error == null) {
                    downloader.listener?.onTrackDownloaded(track)
                    callback(null)
                } else {
                    // A Throwable that is not an Exception reaches the callback as null, the same
                    // value as success, but the listener is not notified.
                    callback(error as? Exception)
                }
            }
        }
    }
}
