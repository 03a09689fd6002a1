/*
 * Runs the payment controller inside the app against a MockWebServer that serves a payment token,
 * an FAQ list or a 404. The @Before step starts the test server and builds PaymentsFunctions with
 * the server's URL, so the kit's later requests reach it. One test pays 900 from a wallet holding
 * 500 and expects the app's FAQ screen with the shortfall. The other makes the token request fail
 * and expects the loading dialog to close.
 */
package app.payments

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.faq.HPFaqActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.texts
import com.google.gson.Gson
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
import org.robolectric.RuntimeEnvironment
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.ZWallet

// Run under the app itself (ElsaVoApp), which hands the payment kit the app's communicator.
@RunWith(AppHostRunner::class)
class ZaltaVanControllerTest {

    private val server = MockWebServer()
    /**
     * Written on the test thread and read on the server's dispatch thread, so it is volatile to
     * make the change visible there.
     */
    @Volatile private var tokenFails = false

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // This branch has to come before the plain token branch, or a failing run would
                // still get TOKEN.
                request.path!!.contains("v1/payment/token") && tokenFails -> MockResponse().setResponseCode(500).setBody("{}")
                request.path!!.contains("v1/payment/token") -> MockResponse().setBody(TOKEN)
                request.path!!.contains("consumer/faqs") -> MockResponse().setBody(FAQS)
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
        // The kit's network tag keeps the first payment server of this JVM: here this one, not
        // the app's default, which the kit's other tests could not reach.
        PaymentsFunctions(RuntimeEnvironment.getApplication(), "order", "1", "t", PaymentKitWrapper("t"), null,
            EnvironmentData(server.url("/").toString()))
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aPrepaidWalletShortOfTheAmountOpensTheAppsFaqWithTheShortfall() {
        // The controller needs a real AppCompat host so that it can start activities and show
        // dialogs.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wallet = Gson().fromJson(PPI_WALLET, ZWallet::class.java)
        // The instrument is built from the parsed wallet, whose balance is 500.
        val instrument = PaymentHandler.getPaymentMethodHandler().createWalletPaymentInstrument(wallet)

        ZaltaVanController(host).startPaymentWithInstrument("900", "₹900", "9000000000", "A31", instrument)

        // Waits until the host has started an activity for a result, then takes its intent.
        val opened = await { shadowOf(host).nextStartedActivityForResult }.intent
        assertEquals(HPFaqActivity::class.java.name, opened.component?.className)
        // The shortfall is 900 to pay less the 500 balance, which is 400.
        assertEquals(400.0, opened.getDoubleExtra("recharge_amount", 0.0), 0.0)
        val controller = Robolectric.buildActivity(HPFaqActivity::class.java, opened)
        // The theme goes on the activity before setup so that its views inflate under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val faq = controller.setup().get()
        // The lambda yields null until the screen's texts include the topic from FAQS, which comes
        // from the server's consumer/faqs reply.
        await { texts(faq.window.decorView).takeIf { it.contains("Wallet top-ups") } }
    }

    @Test
    fun aFailedTokenRequestClosesTheLoadingOfManagingTheMethods() {
        // From here on, the token route answers 500.
        tokenFails = true
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        ZaltaVanController(host).managePaymentMethods()

        // The loading dialog is expected to be up as soon as the call returns.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Waits until the failed token request has closed that same dialog.
        await { loading.takeUnless { it.isShowing } }
    }

    private companion object {
        const val TOKEN = "{\"response\":{\"AccessToken\":\"session-1\",\"ServiceType\":\"order\"}}"
        /**
         * A prepaid wallet with a balance of 500 and recharge available, the fields the shortfall
         * path reads.
         */
        const val PPI_WALLET = "{\"wallet_id\":3,\"type\":\"ppi_wallet\",\"wallet_type\":\"wallet\",\"balance\":500," +
            "\"recharge_available\":1,\"display_text\":\"Prepaid wallet\",\"status\":1}"
        const val FAQS = "{\"response\":[{\"Query\":\"Wallet top-ups\",\"Questions\":[{\"Query\":\"How much can I add?\"}]}]}"
    }
}
