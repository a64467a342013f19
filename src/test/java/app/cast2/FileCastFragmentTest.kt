/*
 * Drives the Files tile: a picked document opens FileCastFragment. A PDF is paged on the phone
 * through ShadowPdfRenderer, and each page shown is cast as a JPEG. Other files first go to
 * ConversionServer, and the PDF it returns is kept under filesDir. The files setup points the
 * provider at a temporary folder and the app at the conversion server, then fetches the remote
 * config and writes notes.txt. The teardown stops the server and the TV.
 */
package app.cast2

import tv.await
import tv.idle
import tv.tap
import app.boot.PreferenceStore
import tv.stopWithTheAppsConnection
import app.cast.CastHost
import app.cast.TestFiles
import app.bindings.DialogCentralProgressBinding
import com.bravovik.remoteforrca.R
import conversion.ConversionServer
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.StandInTv

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class FileCastFragmentTest {
    private val tv = StandInTv().start().pointAppHere()
    private val server = ConversionServer().start()

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun files() {
        TestFiles.dir = tmp.root
        app.reflect.AppCacheHolder.store = null
        Robolectric.setupContentProvider(TestFiles::class.java, "cast.test")
        server.pointAppHere(File(tmp.root, "remote-config.json"))
        // The config is fetched with an empty callback, and idle lets the fetch finish before any
        // test opens a file.
        PreferenceStore().fetchConfig { }
        idle()
        File(tmp.root, "notes.txt").writeText("hello\ncast")
    }

    @After
    fun stop() {
        server.stop()
        tv.stopWithTheAppsConnection()
    }

    private fun open(name: String): FileCastFragment {
        val activity = CastHost.open()
        CastHost.pick(activity, R.id.files_container_view, TestFiles.uri(name))
        // Waits until the picked document has replaced the Cast tab with the viewer.
        return await { activity.currentFragment() as? FileCastFragment }
    }

    /**
     * Returns only when the page label equals the given text exactly, so an earlier label keeps
     * the wait going.
     */
    private fun awaitPage(fragment: FileCastFragment, label: String) =
        await { fragment.binding?.currentPageTv?.text?.toString()?.takeIf { it == label } }

    @Test
    fun aTwoPagePdfShowsPageOneThenNextShowsPageTwo() {
        // Fifty lines of text are expected to fill two pages; the shadow renderer counts the page
        // objects in these bytes.
        File(tmp.root, "two.pdf").writeBytes(ConversionServer.textPdf(List(50) { "line $it" }))
        val fragment = open("two.pdf")
        awaitPage(fragment, "Page 1 of 2")
        // the router takes the next page once this one is sent (the TV's answer read)
        val router = (fragment.requireActivity() as app.navigation.AdActivity).keyRouter
        // Next is tapped only once the first page has been cast and the router is free again; an
        // earlier tap could be dropped.
        await { true.takeIf { tv.casts.size == 1 && router.enabled } }
        tap(fragment.binding!!.nextPageBtn)
        awaitPage(fragment, "Page 2 of 2")
        // each page shown is cast to the TV
        assertEquals(listOf("two.pdf_1.jpg", "two.pdf_2.jpg"), await { tv.casts.takeIf { it.size == 2 }?.map { it.name } })
        // A PDF is rendered locally and never reaches the conversion server.
        assertEquals(0, server.requests)
        // back leaves the viewer for the Cast tab
        val activity = fragment.requireActivity() as app.navigation.AdActivity
        activity.onBackPressedDispatcher.onBackPressed()
        await { activity.currentFragment() as? app.cast.CastSelectionFragment }
    }

    @Test
    fun aTextFileGoesThroughTheConversionServerAndIsShown() {
        val fragment = open("notes.txt")
        awaitPage(fragment, "Page 1 of 1")
        // The server receives the text file's bytes exactly as written.
        assertEquals("hello\ncast", String(server.received.single()))
        // The converted document is kept as the original name plus .pdf under filesDir/cast/files.
        assertTrue(File(fragment.requireContext().filesDir, "cast/files/notes.txt.pdf").isFile)
    }

    @Test
    fun aBusyServerShowsItAndTriesAgain() {
        // The first request gets the busy answer, and the latch holds that answer back until the
        // test has seen the request arrive.
        server.busy = 1
        server.hold = CountDownLatch(1)
        val fragment = open("notes.txt")
        await { server.requests.takeIf { it == 1 } }
        server.hold!!.countDown()
        await {
            val dialog = fragment.getProgressDialog()?.binding as DialogCentralProgressBinding?
            dialog?.errorTv?.text?.toString()?.takeIf { it == fragment.getString(R.string.server_busy) }
        }
        awaitPage(fragment, "Page 1 of 1")
        // Two requests: the busy one and the retry that succeeded.
        assertEquals(2, server.requests)
    }

    @Test
    fun aDocumentGoneBeforeItIsReadShowsTheError() {
        // gone.txt is never written, so opening it fails inside the provider.
        val fragment = open("gone.txt")
        await {
            val dialog = fragment.getProgressDialog()?.binding as DialogCentralProgressBinding?
            dialog?.statusTv?.text?.toString()?.takeIf { it == fragment.getString(R.string.generic_error) }
        }
    }
}
