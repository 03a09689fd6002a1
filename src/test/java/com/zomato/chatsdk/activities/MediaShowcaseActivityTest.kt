/*
 * Drives the media list screen under Robolectric against a MockWebServer. open() builds the
 * activity from three attachment items, one of them pointing at the server's file path, and each
 * test clicks rows and checks what the screen starts or shows. The dispatcher answers that one
 * path with fileCode, so a test sets fileCode before open() to choose between a served file and a
 * failed download. The download is written where ChatFileResolver.getFile looks, and the tests
 * wait on that file or on a toast because it finishes off the test thread.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.chatuikit.helpers.ChatFileType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatDocumentItem
import com.zomato.chatsdk.utils.ChatFileResolver
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The chat's media list: each attachment a row; an image opens full screen, a document downloads and opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaShowcaseActivityTest {

    private val server = MockWebServer()
    /**
     * Status for the file path, read on each request, so setting it before open() is enough.
     */
    private var fileCode = 200

    @Before
    fun pointTheChatAtTheServer() {
        // Requests other than the file's (a poller left by another test) get a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.endsWith("/files/d1.pdf")) MockResponse().setResponseCode(fileCode).setBody("%PDF-1.4 invoice")
                else MockResponse().setResponseCode(404)
        }
        ChatTestSetup.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theAttachmentsAreListedAnImageOpensFullScreenAndADocumentDownloadsThenOpens() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(ChatSdkIds.mediaRecyclerView)
        // Three items go in but two rows are expected; rows 0 and 1 are clicked below as the image
        // and the d1.pdf document, so the item with an empty URL is the one not listed.
        assertEquals(2, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        // An image row starts the full-screen activity directly, passing its URL as the image_path
        // extra.
        val image = shadowOf(screen).nextStartedActivity
        assertEquals(ExpandedImageActivity::class.java.name, image.component!!.className)
        assertEquals("file:///nowhere/photo.jpg", image.getStringExtra("image_path"))

        list.getChildAt(1).performClick()
        // The first click on a document only downloads it; the wait is needed because the file is
        // written asynchronously.
        awaitUntil { ChatFileResolver.getFile("d1.pdf").length() > 0 }
        assertEquals("%PDF-1.4 invoice", ChatFileResolver.getFile("d1.pdf").readText())

        // With the file now present, the same row opens it with an ACTION_VIEW intent instead of
        // downloading again.
        list.getChildAt(1).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString(), opened.data.toString().endsWith("d1.pdf"))
    }

    @Test
    fun aFailedDownloadSaysSoAndKeepsNoFile() {
        fileCode = 500
        val screen = open()
        screen.findViewById<RecyclerView>(ChatSdkIds.mediaRecyclerView).getChildAt(1).performClick()

        // A 500 for the file ends in the load-error toast; afterwards the file must not exist and
        // nothing is started.
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.chat_sdk_media_load_error), ShadowToast.getTextOfLatestToast())
        assertFalse(ChatFileResolver.getFile("d1.pdf").exists())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    private fun open(): MediaShowcaseActivity {
        val items = arrayListOf(
            ChatDocumentItem("m1", "file:///nowhere/photo.jpg", ChatFileType.IMAGE),
            ChatDocumentItem("d1.pdf", server.url("/files/d1.pdf").toString(), ChatFileType.DOCUMENT, "Invoice.pdf"),
            ChatDocumentItem("x1", "", ChatFileType.DOCUMENT)
        )
        val intent = MediaShowcaseActivity.createIntent(RuntimeEnvironment.getApplication(), items, "Attachments")
        val controller = Robolectric.buildActivity(MediaShowcaseActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

}
