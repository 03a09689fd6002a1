/*
 * Runs TokenisationOptInBottomSheetActivity against a MockWebServer through the whole sheet flow.
 * The activity fetches the opt-in page for the order and the fragment renders it. The first button
 * then posts the save-consent request and a success popup follows, while the skip link and a
 * failed status take the other paths. Answers are queued in the order the activity makes its
 * requests, since MockWebServer hands out queued answers first in, first out. awaitUntil waits for
 * the asynchronous network work to reach the views before each check.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.evdara.app.awaitUntil
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.startTheKitAt
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenisationOptInBottomSheetActivityTest {

    private val server = MockWebServer()

    /**
     * In the opt-in answer, bottom_button_1 carries an open_tokenization_screen action whose card
     * and track ids are what the consent request sends. bottom_button_2 carries a close action.
     */
    private val optIn = """{"response":{"status":"success","title":"Secure your saved card",
        "subtitle":"As the RBI asks","content_list":[{"message":"Pay without typing the card number"}],
        "bottom_button_1":{"title":"Secure my card","click_action":{"type":"open_tokenization_screen",
            "card_tokenization_details":{"card_id":"7","track_id":"track-1"}}},
        "bottom_button_2":{"title":"Skip for now","click_action":{"type":"close"}}}}"""

    @Before
    fun setUp() {
        server.start()
        // startTheKitAt is given the running server, so it comes after server.start().
        startTheKitAt(server)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start(): TokenisationOptInBottomSheetActivity {
        // The launch intent is built with the kit's own helper, so its extras are the ones the
        // activity reads.
        val intent = PaymentFunctionsHelper.createIntentForFullPageOptIn(
            RuntimeEnvironment.getApplication(), TokenisationInitData(orderId = "order-9", source = "checkout")
        )
        return Robolectric.buildActivity(TokenisationOptInBottomSheetActivity::class.java, intent).setup().get()
    }

    /**
     * This is null until the fragment is added and its view is created, which is why the tests
     * wait through awaitUntil before using it.
     */
    private fun sheet(activity: TokenisationOptInBottomSheetActivity): View? =
        activity.supportFragmentManager.findFragmentByTag(TokenisationOptInBottomSheetFragment.TAG)?.view

    @Test
    fun aSavedCardIsTokenisedFromTheOptInSheet() {
        server.enqueue(MockResponse().setBody(optIn))
        server.enqueue(MockResponse().setBody("""{"response":{"status":"success","message":"Card secured",
            "popup_object":{"title":"Your card is secured"}}}"""))
        val activity = start()

        // The first queued answer goes to this opt-in fetch, whose body holds only the order id.
        val fetch = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v2/sdk/tokenization_bottomsheet_opt_in", fetch.path)
        assertEquals("order_id=order-9", fetch.body.readUtf8())
        awaitUntil { sheet(activity)?.findViewById<PaymentsTextView>(R.id.title)?.text?.toString() == "Secure your saved card" }
        val view = sheet(activity)!!
        // With a successful page, the no-content view stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.payments_ncv).visibility)
        // One row and one separator for the content item.
        assertEquals(2, view.findViewById<LinearLayout>(R.id.linear_layout).childCount)

        view.findViewById<View>(R.id.bottomButton1).performClick()

        val consent = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v2/sdk/tokenization_save_consent", consent.path)
        // The consent body carries the ids from bottom_button_1's card_tokenization_details, with
        // track_id first.
        assertEquals("track_id=track-1&card_id=7", consent.body.readUtf8())
        awaitUntil { activity.supportFragmentManager.findFragmentByTag("Alert_box_fragment_type2") != null }
        // The activity stays open while the success popup is shown.
        assertFalse(activity.isFinishing)

        (activity.supportFragmentManager.findFragmentByTag("Alert_box_fragment_type2") as DialogFragment).dismiss()
        // Dismissing the popup finishes the activity, with RESULT_OK as checked next.
        awaitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun skippingClosesAndAnUnsuccessfulPageShowsTheErrorState() {
        server.enqueue(MockResponse().setBody(optIn))
        val skipped = start()
        // Waits until the second button, drawn from bottom_button_2, is visible.
        awaitUntil { sheet(skipped)?.findViewById<View>(R.id.bottomButton2)?.visibility == View.VISIBLE }
        val skip = sheet(skipped)!!.findViewById<PaymentsTextView>(R.id.bottomButton2)
        // The skip link is a clickable span over the whole title.
        val span = (skip.text as android.text.Spanned).getSpans(0, skip.text.length, android.text.style.ClickableSpan::class.java)
        // single() fails unless the title holds exactly one ClickableSpan. Clicking it runs the
        // close action, which has finished the activity by the very next check.
        span.single().onClick(skip)
        assertTrue(skipped.isFinishing)

        // A second activity gets its own queued answer. A failed status keeps it open and shows
        // the no-content view with its retry button.
        server.enqueue(MockResponse().setBody("""{"response":{"status":"failed","message":"No saved cards"}}"""))
        val failed = start()
        awaitUntil { sheet(failed)?.findViewById<View>(R.id.retryButton)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sheet(failed)!!.findViewById<View>(R.id.payments_ncv).visibility)
        assertFalse(failed.isFinishing)
    }
}
