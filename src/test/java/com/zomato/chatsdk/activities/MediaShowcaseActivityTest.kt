package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.core.WApplication
import com.elsavo.network.NetworkConstants
import com.evdara.app.R
import com.evdara.app.chat.ChatSdkHelper
import com.google.gson.Gson
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.chatuikit.helpers.ChatFileType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatDocumentItem
import com.zomato.chatsdk.utils.ChatFileResolver
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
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
    private var fileCode = 200

    @Before
    fun pointTheChatAtTheServer() {
        val application = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}").commit()
        WApplication.initialize(application)
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        // Requests other than the file's (a poller left by another test) get a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.endsWith("/files/d1.pdf")) MockResponse().setResponseCode(fileCode).setBody("%PDF-1.4 invoice")
                else MockResponse().setResponseCode(404)
        }
        server.start(InetAddress.getByName(base.host), base.port)
        ChatSdkHelper.initialize()
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = application
            override val gson: Gson = Gson()
        })
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theAttachmentsAreListedAnImageOpensFullScreenAndADocumentDownloadsThenOpens() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(ChatSdkIds.mediaRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        val image = shadowOf(screen).nextStartedActivity
        assertEquals(ExpandedImageActivity::class.java.name, image.component!!.className)
        assertEquals("file:///nowhere/photo.jpg", image.getStringExtra("image_path"))

        list.getChildAt(1).performClick()
        awaitTrue { ChatFileResolver.getFile("d1.pdf").length() > 0 }
        assertEquals("%PDF-1.4 invoice", ChatFileResolver.getFile("d1.pdf").readText())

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

        awaitTrue { ShadowToast.getTextOfLatestToast() != null }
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

    private fun awaitTrue(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("the download never ended")
    }
}
