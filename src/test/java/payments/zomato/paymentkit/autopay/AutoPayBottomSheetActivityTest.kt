/*
 * Runs AutoPayBottomSheetActivity under Robolectric against a MockWebServer that startTheKitAt
 * points the payment kit at. start builds the activity in one of two ways. A bare intent makes the
 * sheet fetch the autopay methods list. getIntent with AutoPayBottomSheetData shows that header
 * and a submit button that asks the server to cancel autopay. Each test finds the
 * AutoPayBottomSheetFragment by its TAG and waits with awaitUntil for the server's answers to take
 * effect. It then checks the activity's result code and extras, the popup dialog, the toast, or
 * the no-content view.
 */
package payments.zomato.paymentkit.autopay

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.awaitUntil
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.startTheKitAt
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethodsv2.response.AutoPayBottomSheetData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoPayBottomSheetActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server and request
     * queue.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Points the payment kit at this server, so every request the sheet makes arrives here.
        startTheKitAt(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * setup() drives the activity through create, start and resume, so the sheet fragment is
     * already attached when a test looks it up.
     */
    private fun start(initData: AutoPayBottomSheetData?) = Robolectric.buildActivity(
        AutoPayBottomSheetActivity::class.java,
        if (initData == null) {
            android.content.Intent(RuntimeEnvironment.getApplication(), AutoPayBottomSheetActivity::class.java)
        } else {
            AutoPayBottomSheetActivity.getIntent(RuntimeEnvironment.getApplication(), initData)
        }
    ).setup().get()

    /**
     * Returns null when no fragment with that tag is attached; the cancellation test relies on
     * this to see the sheet removed.
     */
    private fun sheetView(activity: AutoPayBottomSheetActivity): View? =
        (activity.supportFragmentManager.findFragmentByTag(AutoPayBottomSheetFragment.TAG) as? AutoPayBottomSheetFragment)?.view

    /** Runs the main looper until the condition holds, as answers come back on it. */

    private fun cardHolder(activity: AutoPayBottomSheetActivity): PaymentOptionViewHolder? {
        // Returns null while the sheet or its list is not there yet, which lets awaitUntil poll
        // this until the rows exist.
        val list = sheetView(activity)?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        // Measures and lays out the list by hand at 1080 by 1920. RecyclerView only creates and
        // binds holders for laid-out rows, and findViewHolderForAdapterPosition finds nothing
        // before that.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Walks every adapter position and returns the first card-option holder, skipping header
        // or other rows.
        return (0 until (list.adapter?.itemCount ?: 0))
            .map { list.findViewHolderForAdapterPosition(it) }
            .firstOrNull { it is PaymentOptionViewHolder } as? PaymentOptionViewHolder
    }

    @Test
    fun aSavedCardChosenForAutopayGoesBackToTheCaller() {
        // One Cards section holding one selectable card with id 7; that row is the one cardHolder
        // finds and the test clicks.
        server.enqueue(MockResponse().setBody("""{"response":{"header":{"title":"Pay automatically","subtitle":"Choose how"},
            "sections":[{"section_title":"Cards","data":[{"action":"select","card":{"card_id":7,"card_name":"HDFC Visa"}}]}]}}"""))
        val activity = start(null)

        // The !! fails the test if the sheet sent no request within 10 seconds.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v2/sdk/get_autopay_payment_methods", request.path)
        awaitUntil { cardHolder(activity) != null }
        assertEquals("Pay automatically", sheetView(activity)!!.findViewById<ZTextView>(R.id.header_title).text.toString())

        // Clicking the row's container selects the card, which ends the activity with a result
        // instead of leaving it open.
        cardHolder(activity)!!.itemView.findViewById<View>(R.id.container).performClick()
        awaitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The result carries the chosen card under "saved_card", a "retry" status and the auto-add
        // flag set to true.
        assertEquals(7, (result.getSerializableExtra("saved_card") as ZCard).cardId)
        assertEquals("retry", result.getStringExtra("status"))
        assertTrue(result.getBooleanExtra(AutoPayBottomSheetFragment.IS_AUTO_ADD_FLOW, false))
    }

    @Test
    fun cancellingAutopayShowsTheServersPopupAndClosingItFinishes() {
        // A successful cancel answer carrying a popup message; the popup appears under the
        // "Alert_box_fragment_type2" tag.
        server.enqueue(MockResponse().setBody("""{"response":{"status":"success","popup":{"message":"Autopay cancelled"}}}"""))
        val activity = start(AutoPayBottomSheetData("Autopay is on", "Your card pays each order", "Cancel autopay"))
        val sheet = sheetView(activity)!!
        assertEquals("Autopay is on", sheet.findViewById<ZTextView>(R.id.header_title).text.toString())
        // With init data nothing is loaded, so the no-content view stays hidden.
        assertEquals(View.GONE, sheet.findViewById<PaymentsNoContentView>(R.id.payments_ncv).visibility)

        sheet.findViewById<View>(R.id.submit_button).performClick()

        assertEquals("/v2/sdk/cancel_autopay", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // While the popup shows, the sheet fragment is already gone but the activity stays open;
        // only dismissing the popup finishes it with RESULT_OK.
        awaitUntil { activity.supportFragmentManager.findFragmentByTag("Alert_box_fragment_type2") != null }
        assertNull(activity.supportFragmentManager.findFragmentByTag(AutoPayBottomSheetFragment.TAG))
        assertFalse(activity.isFinishing)

        (activity.supportFragmentManager.findFragmentByTag("Alert_box_fragment_type2") as androidx.fragment.app.DialogFragment).dismiss()
        awaitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRefusedCancellationOrAFailedListStaysOnTheSheet() {
        // A "failed" cancel answer; its message is shown as a toast and the sheet stays up.
        server.enqueue(MockResponse().setBody("""{"response":{"status":"failed","message":"Autopay can't be cancelled now"}}"""))
        // A null subtitle is accepted by AutoPayBottomSheetData and the sheet still opens.
        val refused = start(AutoPayBottomSheetData("Autopay is on", null, "Cancel autopay"))
        sheetView(refused)!!.findViewById<View>(R.id.submit_button).performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Autopay can't be cancelled now" }
        assertNotNull(sheetView(refused))
        assertFalse(refused.isFinishing)

        // A 500 answer for the methods list started by the bare intent below.
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = start(null)
        // The result is not checked; this only waits until the list request has been served.
        server.takeRequest(10, TimeUnit.SECONDS)
        // The no-content view turns from its loader to its error and retry.
        awaitUntil { sheetView(failed)!!.findViewById<View>(R.id.pageLoader).visibility == View.GONE }
        // The retry button is visible while the activity stays open, so the user can load the list
        // again.
        assertEquals(View.VISIBLE, sheetView(failed)!!.findViewById<View>(R.id.retryButton).visibility)
        assertFalse(failed.isFinishing)
    }
}
