/*
 * Runs the UPI onboarding activity against a MockWebServer whose dispatcher answers the bank list
 * and bank-accounts requests by path. start opens UpiActivity with a default init model and idles
 * the main looper. The tests pick banks from the list, follow the accounts step into its SMS error
 * page, retry a failed bank page from the overlay, and check the timeline stepper. setUp grants
 * SMS and phone-state permissions and sets a line number, and tearDown takes the activity down
 * before the server stops. The companion builds each page's JSON, and each bank's click action is
 * a deeplink carrying the bank's id and name.
 */
package payments.zomato.upibind.flows.onboarding

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.upibind.Ids
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiOnboardingInitModel
import java.util.concurrent.TimeUnit

@RunWith(AppHostRunner::class)
class UpiActivityTest {

    private val server = MockWebServer()
    /**
     * Kept so tearDown can pause, stop and destroy the activity; it stays null when a test never
     * starts one.
     */
    private var controller: ActivityController<UpiActivity>? = null

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(
            Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS
        )
        val telephony = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setLine1Number("9876543210")
        TestServer.start(server)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        TestServer.stop(server)
    }

    @Test
    fun theServersBanksAreShownAndAPickedBanksAccountStepEndsOnThePhoneWithNoBank() {
        server.dispatcher = pages(BANKS, ACCOUNTS)
        val activity = start()

        assertNotNull(findText(activity.window.decorView, "Bank Seven"))
        // Bank Nine sits near the end of the list and may not be laid out yet, so the list is
        // scrolled first; findText matches only views that are shown.
        activity.findViewById<RecyclerView>(Ids.recycler_view).scrollToPosition(4)
        idle()
        val row = findText(activity.window.decorView, "Bank Nine")!!.parentRow()
        row.performClick()
        idle()

        // Requests come back in the order made: first the bank list, then the accounts request
        // from the tapped row.
        val banks = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(banks.path!!.startsWith("/gw/upi/v1/bank?device_id="))
        val accounts = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(accounts.path!!, accounts.path!!.startsWith("/gw/upi/v1/bank-accounts?"))
        // The row's deeplink query reaches the accounts request as bank_id and bank_name, with the
        // name still percent-encoded.
        assertTrue(accounts.path!!, accounts.path!!.contains("bank_id=9") && accounts.path!!.contains("bank_name=Bank%20Nine"))
        // The account step's binding SMS is refused by the bank library (no bank on this phone):
        // the step's SMS error page is shown.
        assertNotNull(findText(activity.window.decorView, "No bank app on this phone"))
    }

    @Test
    fun theErrorPageShowsItsSnippetWhoseTapAsksForTheBanksAgain() {
        server.dispatcher = pages(BANKS, ACCOUNTS_WITH_SNIPPET)
        val activity = start()
        activity.findViewById<RecyclerView>(Ids.recycler_view).scrollToPosition(4)
        idle()
        findText(activity.window.decorView, "Bank Nine")!!.parentRow().performClick()
        idle()

        assertNotNull(findText(activity.window.decorView, "No bank app on this phone"))
        // Walks up from the button text to the enclosing ZV2ImageTextSnippetType79, the view that
        // is clicked.
        val snippet = generateSequence(findText(activity.window.decorView, "Pick another bank") as View) { it.parent as? View }
            .first { it is ZV2ImageTextSnippetType79 }
        snippet.performClick()
        idle()

        // Drains every recorded request, stopping when takeRequest waits a second and gets null;
        // two bank list requests show that the snippet asked for the banks again.
        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList()
        assertEquals(2, paths.count { it.startsWith("/gw/upi/v1/bank?") })
        assertNotNull(findText(activity.window.decorView, "Bank Seven"))
    }

    @Test
    fun aFailedBankPageShowsTheOverlaysRetryWhichAsksAgain() {
        var calls = 0
        // Fails only the first call with a 500 and answers the bank list after that, so a second
        // call proves the retry.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (++calls == 1) MockResponse().setResponseCode(500) else MockResponse().setBody(BANKS)
        }
        val activity = start()

        val overlay = activity.findViewById<View>(Ids.no_content_view)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(null, findText(activity.window.decorView, "Bank Seven"))
        // The overlay itself only swallows taps; its no-content view's refresh button asks again.
        (overlay as ViewGroup).let { o -> (0 until o.childCount).firstNotNullOf { findClickable(o.getChildAt(it)) } }.performClick()
        idle()

        assertEquals(2, calls)
        assertNotNull(findText(activity.window.decorView, "Bank Seven"))
    }

    @Test
    fun thePagesTimelineStepperShowsItsStepsAboveThePage() {
        server.dispatcher = pages(BANKS_WITH_STEPS, ACCOUNTS)
        val activity = start()

        val stepper = activity.findViewById<View>(payments.zomato.upibind.R.id.timeline_stepper)
        assertEquals(View.VISIBLE, stepper.visibility)
        assertNotNull(findText(stepper, "Bank"))
        assertNotNull(findText(stepper, "Account"))
        assertNotNull(findText(activity.window.decorView, "Bank Seven"))
    }

    @Test
    fun aTimelineWithASingleStepShowsThatStep() {
        // replaceFirst puts the one-step stepper right after the opening brace of BANKS, as the
        // page's first field.
        server.dispatcher = pages(BANKS.replaceFirst("{", """{"timeline_stepper":{"steps":[{"progress_text":{"text":"Bank"}}]},"""), ACCOUNTS)
        val activity = start()

        val stepper = activity.findViewById<View>(payments.zomato.upibind.R.id.timeline_stepper)
        assertNotNull(findText(stepper, "Bank"))
    }

    private fun start(): UpiActivity {
        val intent = UpiActivity.createIntent(RuntimeEnvironment.getApplication(), UpiOnboardingInitModel())
        controller = Robolectric.buildActivity(UpiActivity::class.java, intent).setup()
        idle()
        return controller!!.get()
    }

    /**
     * Routes by path prefix, so the order of requests does not matter; bank-accounts is tested
     * first, and any other path gets a 404.
     */
    private fun pages(banks: String, accounts: String) = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = when {
            request.path.orEmpty().startsWith("/gw/upi/v1/bank-accounts") -> MockResponse().setBody(accounts)
            request.path.orEmpty().startsWith("/gw/upi/v1/bank?") -> MockResponse().setBody(banks)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * Climbs through the parents to the nearest ImageTextSnippetType26, the bank row that takes
     * the tap; throws if there is none.
     */
    private fun View.parentRow(): View = generateSequence(this) { it.parent as? View }.first { it is ImageTextSnippetType26 }

    /**
     * Depth-first search for a shown TextView with exactly this text, returning the first match or
     * null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun findClickable(view: View): View? = when {
        view.hasOnClickListeners() && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findClickable(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Runs the main looper's pending tasks 60 times with 10 ms sleeps between, about 600 ms, so
     * work done off the main thread can post back and run.
     */
    private fun idle() {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        /**
         * Spaces in the name become %20 in the deeplink, so Bank Nine reaches the accounts request
         * as Bank%20Nine.
         */
        fun bank(id: Int, name: String) = """{"bank_id":$id,"image_text_snippet_item":{"title":{"text":"$name"},
            "click_action":{"type":"deeplink","data":{"url":"upi://bank_accounts?bank_id=$id&bank_name=${name.replace(" ", "%20")}"}}}}"""

        /**
         * Bank Seven is in both the popular and the all-banks lists; Bank Nine is only in all
         * banks.
         */
        val BANKS = """{"status":"success","title":{"text":"Pick your bank"},
            "popular_banks":{"title":{"text":"Popular banks"},"banks":[${bank(7, "Bank Seven")}]},
            "all_banks":{"title":{"text":"All banks"},"banks":[${bank(7, "Bank Seven")},${bank(9, "Bank Nine")}]}}"""

        val BANKS_WITH_STEPS = BANKS.replaceFirst("{", """{"timeline_stepper":{"steps":[{"progress_text":{"text":"Bank"}},
            {"progress_text":{"text":"Account"}},{"progress_text":{"text":"PIN"}}],
            "connecting_links":[{"type":"dashed"},{"type":"dashed"}],"progress_step_count":1},""")

        /**
         * on_load_action is a send_sms deeplink, which the tests expect to end on the
         * sms_error_screen's title.
         */
        const val ACCOUNTS = """{"status":"success","title":{"text":"Your accounts"},
            "on_load_action":{"type":"deeplink","data":{"url":"upi://send_sms","payload":"{\"sim\":0}"}},
            "sms_error_screen":{"title":{"text":"No bank app on this phone"},"subtitle":{"text":"Try another bank"}}}"""

        /**
         * Adds, next to the subtitle, a bottom button whose deeplink leads back to the banks.
         */
        val ACCOUNTS_WITH_SNIPPET = ACCOUNTS.replace(""""subtitle":{"text":"Try another bank"}""",
            """"subtitle":{"text":"Try another bank"},"bottom_button_data":{"title":{"text":"Pick another bank"},
            "click_action":{"type":"deeplink","data":{"url":"upi://banks"}}}""")
    }
}
