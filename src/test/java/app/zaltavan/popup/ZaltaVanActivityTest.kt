/*
 * Drives the order payment screen against a MockWebServer whose dispatcher answers the payment
 * options, the pending-payment request and the status update by method and path. It also records
 * the pending-payment body. One test follows the order list's pay action through ActionNavigator
 * into ZaltaVanActivity, taps place order and checks the request the server got. The other drives
 * ZaltaVanVM directly with a declined status. Both rely on the setup having pointed the app at the
 * server, and both use awaitValue to advance the main looper until the screen produces what they
 * wait for.
 */
package app.zaltavan.popup

import com.evdara.app.TestServer
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import app.paymentfailed.PaymentFailedWidgetConfig
import app.widgets.ConfigAdapter
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import payments.zomato.paymentkit.models.PaymentInstrument
import res.ViewIds
import app.melneren.ViewIds as TileIds
import app.checkout.widget.HpCheckoutItemWidgetConfig
import app.elsavo.utilities.AppPreferences
import app.widget.payment.PaymentDueAmountWidgetConfig
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.evdara.app.AppHostRunner
import com.google.gson.Gson
import com.google.gson.JsonParser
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Run under the app itself (ElsaVoApp), which starts what a request's failure log and the
// screen's tracking go through.
@RunWith(AppHostRunner::class)
class ZaltaVanActivityTest {

    /**
     * JUnit makes a new instance for each test, so the server, the recorded body and the status
     * answer start fresh every time.
     */
    private val server = MockWebServer()
    /**
     * Written by the dispatcher when the pending-payment POST arrives; read only after the success
     * popup has shown.
     */
    private var pendingPaymentBody: String? = null
    /**
     * Body that the status update returns; the declined test swaps it before the view model pays.
     */
    private var paymentStatus = PAID

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Routing uses the method plus a substring of the path; any other request gets a
                // 404 with an empty JSON object.
                val path = request.path!!
                return when {
                    request.method == "GET" && path.contains("account/paymentoptions") -> MockResponse().setBody(OPTIONS)
                    request.method == "POST" && path.contains("payment/makependingpayment") -> {
                        pendingPaymentBody = request.body.readUtf8()
                        MockResponse().setBody(PENDING_PAYMENT)
                    }
                    // The 4711 in this path is the PaymentGuid that PENDING_PAYMENT returns, so
                    // the status call can only match after the pending-payment answer.
                    request.method == "POST" && path.contains("payment/4711/updatePaymentStatus") -> MockResponse().setBody(paymentStatus)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // Outlet 5 matches the outlet in USER and the OutletId the first test expects in the
        // request body.
        AppPreferences.userOutletId = 5
        TestServer.start(server, USER)
    }

    @After
    fun stop() {
        // Shuts the server down after each test through the same helper that started it.
        TestServer.stop(server)
    }

    @Test
    fun theOrderListsPayActionOpensTheDueAmountAndPaysItFromTheWallet() {
        // What the order list's pay action hands on: its source, the orders picked and the
        // instrument chosen before.
        val paymentInfo = OrderPaymentViewModel.PaymentInfo(
            orders = listOf(OrderPaymentViewModel.OrderInfo(31, "A31", 200.0), OrderPaymentViewModel.OrderInfo(32, "A32", 150.0)),
            dueAmountDescription = "Clear it to order again",
            dueAmountHeader = "Payment due"
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Params in order: source, payment info, chosen instrument; the source comes back as
        // Source in the request body.
        ActionNavigator.handleActivityAction(host, ActionNavigator.ActionRequest(
            type = "ORDER_PAYMENT", params = arrayOf("order_history", paymentInfo, INSTRUMENT)
        ))
        // Robolectric records the started activity instead of launching it, so the screen is built
        // below from that same intent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ZaltaVanActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ZaltaVanActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(ViewIds.R7)
        // The adapter's list stays empty until the screen has loaded, so this waits for the first
        // non-empty list.
        val items = awaitValue { (list.adapter as ConfigAdapter).currentList.takeIf { it.isNotEmpty() } }
        assertEquals("Order IDs: 31, 32", items.filterIsInstance<PaymentDueAmountWidgetConfig>().single().orderIDStr)
        val summary = items.filterIsInstance<HpCheckoutItemWidgetConfig>().single()
        // 350 is 200 + 150 from the two orders handed in.
        assertEquals(350.0, summary.getOrderAmount(), 0.0)
        // The wallet's 500 covers the 350 due.
        assertTrue(summary.isWalletChecked)
        assertEquals("Payment due for last 2 orders", screen.findViewById<TextView>(ViewIds.L6).text.toString())

        // Paying goes through a delay on the main looper, so the next step waits with awaitValue
        // rather than checking at once.
        screen.findViewById<HPPlaceOrderView>(ViewIds.Fd).findViewById<View>(TileIds.cartWrapperCl).performClick()

        // The success popup appears only after the PAID status answer, and only then is the
        // recorded body read.
        awaitValue { screen.supportFragmentManager.fragments.firstOrNull { it is HPSuccessPopup } }
        val request = JsonParser.parseString(pendingPaymentBody).asJsonObject
        assertEquals(5, request["OutletId"].asInt)
        assertTrue(request["IsWalletUsed"].asBoolean)
        assertEquals("order_history", request["Source"].asString)
        // The orders keep the order they were handed in: 31, then 32.
        assertEquals(listOf(31, 32), request["PendingPaymentOrders"].asJsonArray.map { it.asJsonObject["OrderId"].asInt })
    }

    @Test
    fun aDeclinedPaymentShowsTheFailedCardAndKeepsTheScreenOpen() {
        paymentStatus = DECLINED
        // The view model is built without an activity; readScreenSource gets the payment info as
        // JSON under DATA and the instrument as a Serializable under PAYMENT_INSTRUMENT.
        val viewModel = ZaltaVanVM(RuntimeEnvironment.getApplication())
        val paymentInfo = OrderPaymentViewModel.PaymentInfo(listOf(OrderPaymentViewModel.OrderInfo(31, "A31", 200.0)))
        viewModel.readScreenSource(Bundle().apply {
            putString("DATA", Gson().toJson(paymentInfo))
            putSerializable("PAYMENT_INSTRUMENT", INSTRUMENT)
        })
        viewModel.resume()
        // Waits until the view model offers a ReadyStatus, which is then handed back as if the
        // place-order button had reported it.
        val ready = awaitValue { viewModel.placeOrderStatus.value as? HPPlaceOrderView.PlaceOrderStatus.ReadyStatus }

        viewModel.onPlaceOrderStatus(ready)

        val items = awaitValue { viewModel.paymentItemsLiveData.value?.takeIf { list -> list.any { it is PaymentFailedWidgetConfig } } }
        // The failed card comes first in the list.
        assertEquals(PaymentFailedWidgetConfig::class, items[0]::class)
        // Neither a close event nor a popup event was posted, so the screen stays open.
        assertNull(viewModel.closeScreenLiveData.value)
        assertNull(viewModel.popupEvent.value)
    }

    /**
     * Each round idles the main looper for 50 ms of its clock, then sleeps 10 ms of real time so
     * the server thread can answer. The 500 rounds give at most 25 s of looper time before it
     * throws.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            // The screen waits on the main thread's clock (a second before it pays, for one).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the payment screen never showed it")
    }

    private companion object {
        /**
         * Test fixtures: the user's outlet is 5, the wallet holds 500, the pending payment takes
         * 350 from the wallet and none online, and PAID and DECLINED differ in TransactionStatus.
         */
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}},\"user\":{\"phoneNumber\":\"9000000000\"}}"
        const val OPTIONS = "{\"response\":{\"Wallet\":{\"TotalAmount\":500.0}}}"
        const val PENDING_PAYMENT = "{\"response\":{\"OnlineAmount\":0.0,\"WalletAmount\":350.0,\"PaymentGuid\":4711}}"
        const val PAID = "{\"response\":{\"TransactionStatus\":\"success\",\"ResponseV2\":{\"Text\":\"Paid\"}}}"
        const val DECLINED = "{\"response\":{\"TransactionStatus\":\"failed\",\"ResponseV2\":{\"Text\":\"Payment failed\"}}}"
        val INSTRUMENT = PaymentInstrument("UPI", null, "upi", "7", null, null, null, null, null, null, "upi", "UPI")
    }
}
