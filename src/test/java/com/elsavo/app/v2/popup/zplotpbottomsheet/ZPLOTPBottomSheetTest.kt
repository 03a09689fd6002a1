/*
 * Checks, under Robolectric and against a local MockWebServer, that the owner sheet searches with
 * the typed text and hands a tapped owner back as a fragment result. Before each test, a
 * dispatcher is installed that records every request path and answers only owner lookups, and the
 * app is pointed at the server. After each test, the server is stopped. The test shows the sheet
 * in a bare FragmentActivity and types a query. It then polls with await until the request and
 * both rows appear, and only then lays out the list and taps the second row.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.OwnerData
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The ZPL owner sheet: the server's owners for the typed query, and a tapped owner handed back. */
@RunWith(AppHostRunner::class)
class ZPLOTPBottomSheetTest {

    private val server = MockWebServer()
    /**
     * The dispatcher thread writes to this list while the test thread reads it, so a copy-on-write
     * list lets both use it without locking.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path!!
                // Any path containing the owner endpoint gets the two-owner body, and every other
                // path gets a 404 with an empty JSON object.
                return if (request.path!!.contains("consumer/entityOwners")) MockResponse().setBody(OWNERS)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        // The dispatcher is set first, so it is already in place when TestServer.start hands the
        // server to the app.
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theSheetListsTheOwnersForTheQueryAndATappedOwnerIsTheResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen: OwnerData? = null
        // The listener is registered before the sheet is shown, so a result set on the tap is not
        // missed. Its keys must match the ones the sheet puts its result under.
        activity.supportFragmentManager.setFragmentResultListener("fragment_zpl_result_request_key", activity) { _, result ->
            chosen = result.getParcelable("fragment_zpl_result_data_key")
        }
        ZPLOTPBottomSheet.newInstance().show(activity.supportFragmentManager, ZPLOTPBottomSheet.tag)
        // This runs the show transaction now, so findFragmentByTag below finds the sheet and
        // requireView has a view to return.
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag(ZPLOTPBottomSheet.tag) as ZPLOTPBottomSheet
        val root = sheet.requireView()

        root.findViewById<EditText>(R.id.searchOutletEt).setText("ram")
        val rows = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The test first waits for a request whose path carries the typed query, then for the
        // adapter to hold exactly two rows, one for each owner in OWNERS.
        await { requests.firstOrNull { it.contains("searchString=ram") } }
        await { rows.adapter?.itemCount?.takeIf { it == 2 } }
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(1) depends on these two calls.
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        assertEquals("Suresh Traders", rows.getChildAt(1).findViewById<TextView>(R.id.ownerName).text.toString())

        // Nothing is chosen before the tap, so the userId of 8 checked below can only come from
        // clicking the Suresh Traders row.
        assertNull(chosen)
        rows.getChildAt(1).performClick()
        assertEquals(8, await { chosen }.userId)
    }

    /**
     * Polls up to 300 times. Each pass moves the main looper's clock on by 100 ms and runs
     * whatever is due, returns the first non-null read, and otherwise sleeps 10 ms of real time.
     * That allows about 30 s of looper time before it throws with the recorded requests.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet never showed it; requests: $requests")
    }

    private companion object {
        const val OWNERS = "{\"response\":{\"OwnersData\":[" +
            "{\"UserId\":7,\"Text1\":\"Ramesh Stores\",\"Subtext1\":\"Owner\"}," +
            "{\"UserId\":8,\"Text1\":\"Suresh Traders\",\"Subtext1\":\"Partner\"}]}}"
    }
}
