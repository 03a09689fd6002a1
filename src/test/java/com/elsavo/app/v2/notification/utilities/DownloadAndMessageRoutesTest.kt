/*
 * Runs under AppHostRunner against a MockWebServer that serves a file body and answers the
 * masked-number call, logging every request path in paths. The local await drains the main looper
 * in 100 ms steps and sleeps briefly between polls, so work on background threads and delayed
 * main-thread work can finish. It fails after 300 rounds.
 */
package com.elsavo.app.v2.notification.utilities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** DOWNLOAD saves a file that the server names; DISPLAY_MESSAGE_POPUP shows the due amount message. */
@RunWith(AppHostRunner::class)
class DownloadAndMessageRoutesTest {

    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths += path
                return when {
                    // startsWith matches the path that server.url builds for the file.
                    path.startsWith("/files/bill.pdf") -> MockResponse().setBody("%PDF-bill")
                    path.contains("consumer/maskedNumber") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aDownloadSavesTheFileUnderItsNameAndDataWithoutAUrlSavesNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A URL on this server's own host and port, so the download is served locally.
        val url = server.url("/files/bill.pdf").toString()
        RedirectionController.redirectActionFromActivity(
            activity, RedirectionController.RedirectionAction("DOWNLOAD", "{\"Url\":\"$url\",\"FileName\":\"march.pdf\"}")
        )
        await { ShadowToast.getTextOfLatestToast() }
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast())
        // The file is saved under FileName, not the URL's last segment, in the app's external
        // files directory.
        assertEquals("%PDF-bill", File(activity.getExternalFilesDir(null), "march.pdf").readText())

        ShadowToast.reset()
        RedirectionController.redirectActionFromActivity(
            activity, RedirectionController.RedirectionAction("DOWNLOAD", "{\"FileName\":\"april.pdf\"}")
        )
        // With no Url, the test lets one second of looper time pass, then checks that there is
        // neither a toast nor a file; the absence is only judged after that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(File(activity.getExternalFilesDir(null), "april.pdf").exists())
    }

    @Test
    fun theDueMessageShowsItsTextAndItsCallAsksTheServerToConnect() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RedirectionController.redirectActionFromActivity(activity, RedirectionController.RedirectionAction("DISPLAY_MESSAGE_POPUP", MESSAGE))
        val popup = await {
            activity.supportFragmentManager.findFragmentByTag(HPDueAmountPopup.getTag()) as? HPDueAmountPopup
        }
        // The popup's view is null until it is created, so this waits for it too.
        val root = await { popup.view }
        assertEquals("Payment due", root.findViewById<TextView>(com.evdara.app.R.id.tvHeading).text.toString())
        assertEquals("Clear 500 to keep ordering", root.findViewById<TextView>(com.evdara.app.R.id.tvMessage).text.toString())
        // This message shows no change-number option.
        assertEquals(View.GONE, root.findViewById<View>(com.evdara.app.R.id.changeNumberContainer).visibility)

        // The CTA's CALL action carries ORD-9, which must reach the masked-number request as
        // orderNumber.
        root.findViewById<View>(com.evdara.app.R.id.cardCta).performClick()
        await { paths.firstOrNull { it.contains("consumer/maskedNumber") } }
        // single fails if the call was sent more than once.
        assertTrue(paths.single { it.contains("consumer/maskedNumber") }.contains("orderNumber=ORD-9"))
        // Afterwards the popup removes itself.
        await { popup.isAdded.takeIf { !it } }
    }

    /**
     * Up to 300 rounds, each advancing the main looper's clock 100 ms and sleeping 10 ms of real
     * time for server threads, which comes to about 30 s of looper time.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the route never did it")
    }

    private companion object {
        const val MESSAGE = "{\"Heading\":\"Payment due\",\"Message\":\"Clear 500 to keep ordering\"," +
            "\"CTA\":{\"Text\":\"Call us\",\"Action\":{\"ActionType\":\"CALL\",\"ActionData\":{\"OrderNumber\":\"ORD-9\"}}}}"
    }
}
