/*
 * Robolectric tests of the CVV re-cache page shown by PaymentsFragmentContainerActivity. Each test
 * builds the container from an intent carrying an amount, a ZCard parsed from JSON and the
 * CardCVVFragment flag, then drives or inspects its views. The first test answers the submit from
 * a MockWebServer, checks the request's path, form body and Authorization header, and then pumps
 * the main looper until the activity finishes with RESULT_OK. setUp must run before any launch,
 * because the server's URL reaches the kit only through initializeGlobals.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import api.RetrofitProvider
import com.zomato.android.zcommons.utils.GsonProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardCVVFragmentTest {

    /**
     * Each test gets a fresh server because JUnit builds a new instance per test; it is started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The EnvironmentData built from the mock server's URL is what routes the re-cache call to
        // this server, and its second value comes back as the request's Authorization header, as
        // the first test asserts.
        PaymentsGlobalStore.initializeGlobals(
            RetrofitProvider.getRetrofit("http://localhost/"), PaymentKitWrapper("token"),
            "1", "token", "checkout", null, EnvironmentData(server.url("/").toString(), "Basic dTpw"), null
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aSavedCardsCvvIsCachedAgainAndTheCardGoesBackToThePayment() {
        // The one queued success body answers the single re-cache call that the submit makes.
        server.enqueue(MockResponse().setBody("""{"status":"success"}"""))
        // The card_token tok-1 becomes the last segment of the expected request path,
        // /v1/cards/recache/tok-1.
        val card = GsonProvider.gson.fromJson("""{"card_id":7,"card_token":"tok-1","cvv_length":3}""", ZCard::class.java)
        // The CardCVVFragment extra picks the page the container shows; a launch with no page
        // extra finishes at once, as PaymentsFragmentContainerActivityTest shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsFragmentContainerActivity::class.java)
            .putExtra("amount", "120")
            .putExtra("card", card)
            .putExtra("CardCVVFragment", true)
        // setup() drives create, start and resume, so the fragment's views exist before they are
        // looked up.
        val activity = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.edittext_otp).setText("123")
        activity.findViewById<android.view.View>(R.id.submit).performClick()

        // takeRequest returns null if nothing arrives within ten seconds, so the !! turns a
        // missing call into an immediate failure.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/cards/recache/tok-1", request.path)
        assertEquals("cvv=123", request.body.readUtf8())
        assertEquals("Basic dTpw", request.getHeader("Authorization"))
        // The answer comes back on the main thread.
        val end = System.currentTimeMillis() + 10_000
        // The server's answer is posted to the main looper from another thread, and Robolectric
        // runs posted work only when the looper is idled, so this loop sleeps and idles until the
        // activity finishes. The ten-second deadline makes a stuck flow fail the assertions below
        // instead of hanging.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theVisaPromotionMessageShowsWhenTheConsentBoxHasOne() {
        // Only consent_box_v4.bottom_text_unchecked is set, which is the case under test for
        // showing the message.
        val card = GsonProvider.gson.fromJson("""{"card_id":7,"card_token":"tok-1","cvv_length":3,
            "vsc_info":{"consent_box_v4":{"bottom_text_unchecked":"Pay in one tap next time"}}}""", ZCard::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsFragmentContainerActivity::class.java)
            .putExtra("amount", "120")
            .putExtra("card", card)
            .putExtra("CardCVVFragment", true)
        val activity = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()
        // Runs work posted during setup so the views reflect the card before they are inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // The text view is also shown by its own text, so the divider above it tells the visibility.
        val message = activity.findViewById<android.view.View>(R.id.visa_promotion_message)
        // Takes the sibling just before the message in its parent, so the message must not be that
        // parent's first child.
        val divider = (message.parent as android.view.ViewGroup).let { it.getChildAt(it.indexOfChild(message) - 1) }
        assertEquals(android.view.View.VISIBLE, divider.visibility)
    }
}
