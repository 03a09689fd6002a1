/*
 * Shows the widget sheet from a fixed DATA payload and checks three things: its two label sections
 * become list items, its button posts the CTA endpoint, and the server's action goes back to the
 * opener. A MockWebServer captures each rating request body in `posted` and replies with the
 * mutable `reply`, so the failure test swaps in a 500 before opening. `open` registers the result
 * listener, shows the sheet, and commits it. `awaitTrue` polls the main looper while server
 * threads finish. The last test recreates the activity and checks that the restored sheet still
 * shows its items and button.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.models.CTAAction
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.texts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The widget sheet: its sections shown as widgets, and its button's endpoint answered back to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetBottomSheetTest {

    private val server = MockWebServer()
    /**
     * Bodies are added from the server's thread, hence a copy-on-write list.
     */
    private val posted = CopyOnWriteArrayList<String>()
    /**
     * The reply is read on each dispatch, so a test can replace it before the button is tapped.
     */
    private var reply = MockResponse().setBody(ANSWER)

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/poc/rating")) {
                    // readUtf8 consumes the body, so this list holds the only copy of it.
                    posted.add(request.body.readUtf8())
                    reply
                } else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theSheetShowsItsWidgetsAndItsButtonSendsTheEndpointAndHandsBackTheServersAction() {
        val (activity, sheet, results) = open()
        val root = sheet.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured with an exact width and an at-most height, then laid out, so
        // RecyclerView binds its rows before texts reads them.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, 1920)

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.dataMcv).visibility)
        // Two sections in DATA give two items.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list).containsAll(listOf("Fresh stock every morning", "Rate your sales contact")))
        assertEquals("Submit", root.findViewById<TextView>(R.id.primaryButton).text.toString())

        root.findViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { results.isNotEmpty() }

        // The endpoint's body goes with the sheet's answers added (no rating or comment widget: nulls).
        assertEquals(1, posted.size)
        // OutletId 5 comes from the CTA's Body. Passing the body as the message prints it if the
        // check fails.
        assertTrue(posted[0], posted[0].contains("\"OutletId\":5"))
        assertTrue(posted[0], posted[0].contains("\"ImageUrls\":[]"))
        // The server's action reaches the screen that opened the sheet, and the sheet closes.
        val action = results[0].getParcelable<CTAAction>("bs_widget_data_key")
        assertEquals("OPEN_ORDERS", action?.actionType)
        assertNull(activity.supportFragmentManager.findFragmentByTag(WidgetBottomSheet.getTag()))
    }

    @Test
    fun aRefusedEndpointKeepsTheSheetOpenAndHandsNothingBack() {
        // The 500 is set before opening, so the tap's request gets it.
        reply = MockResponse().setResponseCode(500).setBody("{}")
        val (activity, sheet, results) = open()
        sheet.requireView().findViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { posted.isNotEmpty() }
        // After the post is seen, ten rounds of 50 ms let the error reply be handled before the
        // checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

        assertTrue(results.isEmpty())
        assertTrue(activity.supportFragmentManager.findFragmentByTag(WidgetBottomSheet.getTag()) != null)
    }

    @Test
    fun aRecreatedSheetStillShowsItsWidgetsAndButton() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        WidgetBottomSheet.newInstance(DATA).show(controller.get().supportFragmentManager, WidgetBottomSheet.getTag())
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity; the fragment manager then restores the
        // sheet under the same tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = controller.get().supportFragmentManager.findFragmentByTag(WidgetBottomSheet.getTag()) as WidgetBottomSheet
        val root = sheet.requireView()
        assertEquals(2, root.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("Submit", root.findViewById<TextView>(R.id.primaryButton).text.toString())
    }

    /**
     * The listener is registered before show, so any result is collected. Committing and idling
     * leave the sheet's view ready for requireView.
     */
    private fun open(): Triple<FragmentActivity, WidgetBottomSheet, MutableList<Bundle>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = CopyOnWriteArrayList<Bundle>()
        activity.supportFragmentManager.setFragmentResultListener("bs_widget_request_key", activity) { _, bundle ->
            results.add(bundle)
        }
        WidgetBottomSheet.newInstance(DATA).show(activity.supportFragmentManager, WidgetBottomSheet.getTag())
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(WidgetBottomSheet.getTag()) as WidgetBottomSheet
        return Triple(activity, sheet, results)
    }

    /**
     * Runs up to 200 rounds of 50 ms looper time plus a 10 ms sleep each, returning once the check
     * holds and otherwise throwing.
     */
    private fun awaitTrue(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("the widget sheet never got there")
    }

    private companion object {
        /**
         * Two HP_WIDGET_LABEL_TEXT_1 sections and a CTA posting to consumer/poc/rating with Body
         * OutletId 5.
         */
        const val DATA = "{\"Heading\":\"How did we do?\",\"Source\":\"order\",\"WidgetList\":[" +
            "{\"SectionType\":\"HP_WIDGET_LABEL_TEXT_1\",\"SectionId\":1,\"SectionData\":{\"text\":\"Fresh stock every morning\"}}," +
            "{\"SectionType\":\"HP_WIDGET_LABEL_TEXT_1\",\"SectionId\":2,\"SectionData\":{\"text\":\"Rate your sales contact\"}}]," +
            "\"PrimaryCTA\":{\"Text\":\"Submit\",\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":" +
            "{\"Endpoint\":\"consumer/poc/rating\",\"Method\":\"POST\",\"Body\":{\"OutletId\":5},\"Source\":\"SALES_POC_RATING\"}}}}"
        /**
         * The server's answer, whose OPEN_ORDERS action the success test expects at the listener.
         */
        const val ANSWER = "{\"response\":{\"Action\":{\"ActionType\":\"OPEN_ORDERS\"}}}"
    }
}
