/*
 * Drives the switch-outlet screen against a MockWebServer that serves an account with two outlets,
 * Corner Cafe (5) and Hill Bakery (12), for a user signed in at outlet 5. Each test installs its
 * own dispatcher, picks Hill Bakery and presses the action button. A failed switch must leave
 * outlet 5 and keep the screen open. A successful switch must post outlet 12, store it and finish
 * with RESULT_OK. Rows are found by laying out the list by hand and reading each row's outlet
 * name.
 */
package app.switchaccount2

import com.evdara.app.TestServer
import android.app.Activity
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.elsavo.utilities.AppPreferences
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.elsavo.app.v2.switchaccount.HPSwitchAccountActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Run under the app itself (ElsaVoApp), which starts what the switch's tracking goes through.
@RunWith(AppHostRunner::class)
class SwitchAccountFragmentTest {

    private val server = MockWebServer()

    /**
     * Runs before each test: sets a default dispatcher, stores outlet 5 and signs in USER.
     */
    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    // Any path other than the accounts list gets a 404 from this default.
                    path.contains("consumer/accounts") -> MockResponse().setBody(ACCOUNTS)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // Matches the outlet in USER, so an unchanged 5 after a failed switch shows the stored
        // outlet was kept.
        AppPreferences.userOutletId = 5
        TestServer.start(server, USER)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun aFailedSwitchKeepsTheOutletAndTheScreen() {
        // Replacing the dispatcher after @Before still works, since the screen makes no request
        // until it is built below.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/accounts")) MockResponse().setBody(ACCOUNTS)
                else MockResponse().setResponseCode(500).setBody("{}")
        }
        val controller = Robolectric.buildActivity(HPSwitchAccountActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.itemsList)
        // Two rows means both outlets of the account have been bound.
        awaitTrue { outletNames(list).size == 2 }

        // Clicking the radio button in Hill Bakery's row chooses outlet 12.
        rowOf(list, "Hill Bakery").findViewById<CompoundButton>(R.id.outletRb).performClick()
        val confirm = activity.findViewById<android.view.View>(R.id.actionButton)
        confirm.performClick()

        // Waits until the action button is disabled before checking that the outlet and the screen
        // are unchanged.
        awaitTrue { !confirm.isEnabled }
        // The preference holds a Long, so the expected value is 5L.
        assertEquals(5L, AppPreferences.userOutletId)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSwitchPostsTheChosenOutletKeepsItAndClosesTheScreenWithOk() {
        // Set on the server thread when the switch request arrives, and read after the screen has
        // finished.
        var switchBody: String? = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // The body is read here because a RecordedRequest is only available inside the
                // dispatcher.
                if (path.contains("consumer/switchOutlet")) switchBody = request.body.readUtf8()
                return if (path.contains("consumer/accounts")) MockResponse().setBody(ACCOUNTS)
                else MockResponse().setBody("{}")
            }
        }
        val controller = Robolectric.buildActivity(HPSwitchAccountActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.itemsList)
        awaitTrue { outletNames(list).size == 2 }

        rowOf(list, "Hill Bakery").findViewById<CompoundButton>(R.id.outletRb).performClick()
        activity.findViewById<android.view.View>(R.id.actionButton).performClick()

        awaitTrue { activity.isFinishing }
        // The posted body holds only the chosen outlet's id, 12.
        assertEquals("{\"outletId\":12}", switchBody)
        assertEquals(12L, AppPreferences.userOutletId)
        // The screen reports success to its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun outletNames(list: RecyclerView): List<String> {
        // Under Robolectric a RecyclerView creates no rows until it is measured and laid out, so
        // the test does both here, on a 1080 by 1920 area.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull {
            // Rows without an outlet name view are skipped, so the count covers only outlet rows.
            list.getChildAt(it).findViewById<TextView>(R.id.outletNameHtv)?.text?.toString()
        }
    }

    /**
     * first throws if no row shows the name, which fails the test at once.
     */
    private fun rowOf(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.outletNameHtv)?.text?.toString() == name }

    private fun awaitTrue(check: () -> Boolean) {
        // 200 rounds move the looper clock by 10 s in all, with a 10 ms real sleep between them so
        // that server replies can land.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(10)
        }
        // Unlike a silent return, running out of rounds fails the test here with this message.
        throw AssertionError("the switch outlet screen never got there")
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletName\":\"Corner Cafe\"," +
            "\"outletAddress\":{\"cityId\":3}}}"
        const val ACCOUNTS = "{\"response\":{\"Accounts\":[{\"Id\":7,\"OrganizationName\":\"Corner Foods\"," +
            "\"Outlets\":[{\"Id\":5,\"OutletName\":\"Corner Cafe\",\"Status\":\"Active\"}," +
            "{\"Id\":12,\"OutletName\":\"Hill Bakery\",\"Status\":\"Active\"}]}]}}"
    }
}
