/*
 * Opens the parchi landing activity against a mock server that answers only the home page endpoint
 * and returns 404 for all else. The test waits for the adapter to receive the server's sections,
 * then checks three things in order. First, the one text widget. Second, that an upload action
 * sent to the activity's view model comes back as a redirection to the image screen. Third, that
 * the back button finishes the screen. await ticks the main looper until a read returns non-null,
 * and on timeout it reports the requested paths.
 */
package com.elsavo.app.v2.parchi

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The parchi landing: the server's sections as widgets, its upload action and back. */
@RunWith(AppHostRunner::class)
class HPParchiLandingActivityTest {

    private val server = MockWebServer()
    /**
     * Holds only paths. It exists to make a timed-out await show which endpoints were hit.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path!!
                // Any other path gets a 404 with an empty object, so unexpected calls surface as
                // errors rather than hang.
                return if (request.path!!.contains("consumer/smart_list_home_page")) MockResponse().setBody(LANDING)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theLandingListsTheServersSectionsAndAnUploadAsksForTheParchiImage() {
        val screen = Robolectric.buildActivity(HPParchiLandingActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycleView).adapter as HPWidgetAdapter
        // takeIf makes await wait for the first non-empty submission rather than the initially
        // empty list.
        val widgets = await { list.currentList.takeIf { it.isNotEmpty() } }
        // LANDING's single label text section must become exactly one text widget, carrying its
        // text.
        assertEquals(listOf("Your lists"), widgets.filterIsInstance<HpTextWidgetConfig>().map { it.textData?.text })

        val viewModel = ViewModelProvider(screen)[HPParchiLandingVM::class.java]
        // The event name and action type are handed to the view model as-is. An upload action must
        // map to the PARCHI_IMAGE redirection.
        viewModel.handleWidgetAction("BODY_CLICK", CTAAction(actionType = "UPLOAD_FROM_CAMERA_GALLERY"))
        assertEquals("PARCHI_IMAGE", await { viewModel.redirectionEvent.value }.action)

        screen.findViewById<View>(R.id.topRightBackBtn).performClick()
        // Checked straight after the click with no looper idle, so the click must finish the
        // activity synchronously.
        assertTrue(screen.isFinishing)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the landing never showed it; requests: $requests")
    }

    private companion object {
        /**
         * A single label text section whose text becomes the only text widget.
         */
        const val LANDING = "{\"response\":{\"Sections\":[{\"SectionType\":\"HP_WIDGET_LABEL_TEXT_1\",\"SectionData\":{\"text\":\"Your lists\"}}]}}"
    }
}
