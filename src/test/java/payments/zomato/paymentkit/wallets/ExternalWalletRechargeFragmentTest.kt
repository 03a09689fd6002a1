/*
 * Runs ExternalWalletRechargeFragment inside PaymentsFragmentContainerActivity, started with a
 * wallet parsed from JSON and a needed amount of 149.2. The amount field starts at 150, and the
 * quick-add buttons raise it up to the wallet's maximum. The pay button posts the wallet and the
 * amount to add_money. A pending answer then opens PaymentWebviewActivity for the checkout URL,
 * while a failed answer shows an error dialog.
 */
package payments.zomato.paymentkit.wallets

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.evdara.app.awaitUntil
import com.zomato.android.zcommons.utils.GsonProvider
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
import org.robolectric.shadows.ShadowDialog
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.startTheKitAt
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExternalWalletRechargeFragmentTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        startTheKitAt(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opens the recharge page as the payment options screen does, for a wallet short of 149.20. */
    private fun start(): PaymentsFragmentContainerActivity {
        val wallet = GsonProvider.gson.fromJson(
            """{"wallet_id":3,"wallet_type":"paytm","display_text":"Paytm","max_recharge_amount":2000,"currency":"₹"}""",
            ZWallet::class.java
        )
        // The boolean extra selects which fragment the container shows, and the wallet and the
        // amount travel under the fragment's own keys.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsFragmentContainerActivity::class.java)
            .putExtra("ExternalWalletRechargeFragment", true)
            .putExtra(ExternalWalletRechargeFragment.WALLET, wallet)
            .putExtra(ExternalWalletRechargeFragment.RECHARGE_AMOUNT, 149.2)
        return Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()
    }

    private fun amount(activity: PaymentsFragmentContainerActivity) =
        activity.findViewById<PaymentsTextInputField>(R.id.renamedwallet_recharge_amount).editText!!.text.toString()

    /**
     * The quick-add buttons are children of one layout and are chosen by position; the tests use
     * positions 1 and 3.
     */
    private fun quickAdd(activity: PaymentsFragmentContainerActivity, index: Int) =
        activity.findViewById<LinearLayout>(R.id.renamedwallet_recharge_add_amount_layout).getChildAt(index).performClick()

    /**
     * Queues the answer before clicking pay so that the request finds it, checks the path and
     * returns the posted form body.
     */
    private fun answerOf(activity: PaymentsFragmentContainerActivity, body: String): String {
        server.enqueue(MockResponse().setBody(body))
        activity.findViewById<View>(R.id.renamedwallet_recharge_pay).performClick()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v2/sdk/add_money", request.path)
        return request.body.readUtf8()
    }

    @Test
    fun addingMoneyToALinkedWalletOpensItsPaymentPage() {
        val activity = start()
        // For a needed amount of 149.2, the field starts at 150.
        assertEquals("150", amount(activity))

        quickAdd(activity, 1)
        // The button at position 1 adds 500, so 150 + 500 = 650.
        assertEquals("650", amount(activity))

        val sent = answerOf(activity, """{"response":{"status":"pending","checkout_url":"http://localhost/pay","response_url":"http://localhost/done"}}""")
        // The amount is sent as a decimal, 650.0, after the wallet id and type.
        assertEquals("wallet_id=3&wallet_type=paytm&amount=650.0", sent)
        // The payment page is started only after the answer comes back, so the test waits for it.
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentWebviewActivity::class.java.name, started.intent.component!!.className)
        assertEquals("http://localhost/pay", started.intent.getStringExtra("checkout_url"))
        assertFalse(activity.isFinishing)

        // The payment page's success code (999) closes the recharge page with RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, 999, Intent())
        // Idles the main looper so that work queued by the result handling runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun amountsAreHeldToTheWalletsMaximumAndAFailedRechargeSaysWhy() {
        val activity = start()
        quickAdd(activity, 3)
        // 150 + 2000 passes the wallet's maximum of 2000, so the amount stops there.
        assertEquals("2000", amount(activity))

        answerOf(activity, """{"response":{"status":"failed","message":"Paytm is down"}}""")
        // A failed status shows a dialog and leaves the recharge page open.
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }
}
