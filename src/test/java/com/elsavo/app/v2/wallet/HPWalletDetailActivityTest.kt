/*
 * Drives the wallet top-up screen against a MockWebServer whose dispatcher answers by path: the
 * payment options with WALLET, the recharge with whatever rechargeAnswer holds at that moment, and
 * 404 for anything else. Every request's path and body goes into requests, and the tests read both
 * that list and the screen through await, which advances the main looper until a value appears.
 * The first test follows a top-up from the balance through to the order bar's click. The second
 * swaps in a refused recharge before building the screen and checks the rail's amount and the
 * error path.
 */
package com.elsavo.app.v2.wallet

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import com.elsavo.app.v2.widgets.hpwallettransactions.HPWalletTransactionsWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.PaymentInstrument
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import app.melneren.ViewIds as TileIds

/**
 * The wallet top-up screen: the wallet's balance, break-up and lists from the payment options, an
 * amount checked against the wallet's limits, and a recharge order that the payment kit leaves
 * unpaid.
 */
@RunWith(AppHostRunner::class)
class HPWalletDetailActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and request log.
     */
    private val server = MockWebServer()
    /**
     * The dispatcher runs on the server's thread while the test reads on its own thread, so the
     * list is copy-on-write. Each pair holds the path (with its query) and the body as sent.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /**
     * Written by the test thread and read by the dispatcher thread.
     */
    @Volatile
    private var rechargeAnswer = MockResponse().setBody("{\"response\":{\"PaymentGuid\":9911,\"ServiceType\":\"wallet\"}}")

    @Before
    fun pointTheAppAtTheServer() {
        // A dispatcher answers by path instead of by queue order, so extra or repeated calls from
        // the screen still get their answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body buffer can only be read once, so it is copied here, before the answer
                // is chosen.
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("account/paymentoptions") -> MockResponse().setBody(WALLET)
                    // The same MockResponse object answers every recharge call.
                    path.contains("accounts/walletrecharge") -> rechargeAnswer
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // This runs before any screen is built, so the screen's first load can reach this server.
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theWalletShowsItsBalanceAndATopUpIsPaidUpToTheKitsUnpaidAnswer() {
        // setup() takes the activity through create, start and resume before anything is checked.
        val screen = Robolectric.buildActivity(HPWalletDetailActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

        // takeIf turns the empty text that shows before the load into null, so await keeps
        // polling. TotalAmount 250 shows as "Balance: ₹250".
        assertEquals("Balance: ₹250", await { text(R.id.walletBalanceView).takeIf { it.isNotEmpty() } })
        assertEquals("Top up your credits", text(R.id.walletTitleView))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter
        // The wait ends only once the submitted list holds a transactions widget. The rail and
        // filter widgets are read from that same list.
        val widgets = await { list.currentList.takeIf { it.any { it is HPWalletTransactionsWidgetConfig } } }
        // WALLET's single rail entry has Amount 200, so exactly one rail widget with 200.0 is
        // expected.
        assertEquals(listOf(200.0), widgets.filterIsInstance<HPWalletFreqAmountWidgetConfig>().map { it.walletTopUpRail?.amount })
        // Two filters arrive, and only the first is selected.
        assertEquals(listOf(true, false), widgets.filterIsInstance<HPWalletFilterWidgetConfig>().map { it.isSelected })
        // The break-up's row, then a divider and the total.
        assertEquals(3, screen.findViewById<ViewGroup>(R.id.bottomContainer).childCount)

        // Below the wallet's least top-up the reason shows; a new amount hides it.
        val amount = screen.findViewById<EditText>(R.id.amountEditText)
        val proceed = screen.findViewById<View>(R.id.proceedButton)
        // 50 is below WALLET's MinTopupLimit of 100.
        amount.setText("50")
        proceed.performClick()
        assertEquals("Minimum recharge amount is ₹100", text(R.id.inlineMessageView))
        // 500 lies inside 100..10000. Editing the field hides the message without another click.
        amount.setText("500")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.inlineMessageView).visibility)
        assertTrue(proceed.isEnabled)
        proceed.performClick()
        // This returns the instance already held in the activity's ViewModelStore under the
        // class's default key, so the test sees the screen's own state.
        val viewModel = ViewModelProvider(screen)[WalletViewModel::class.java]
        // The tracked amount is the Double's string form, so 500 becomes "500.0".
        assertEquals("500.0", viewModel.trackingMapEvent.value?.get("payment_option_amount"))

        // The payment kit hands its method for the amount; the bar pays with it.
        screen.onPaymentMethodSelected(INSTRUMENT)
        val bar = screen.findViewById<HPPlaceOrderView>(R.id.orderStatusView)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("Pay ₹500 Now", bar.findViewById<TextView>(TileIds.checkoutHtv).text.toString())
        // Pops every activity started so far, so the check at the end only sees launches that come
        // after the bar's click.
        while (shadowOf(screen).nextStartedActivity != null) Unit
        // Counted before the click, so the wait below needs a token request that is new.
        val tokensAsked = requests.count { it.first.contains("v1/payment/token") }
        bar.findViewById<View>(TileIds.cartWrapperCl).performClick()

        // Waits for the recharge request, then parses its recorded body as a JSON object.
        val body = JsonParser.parseString(await { requests.firstOrNull { it.first.contains("accounts/walletrecharge") }?.second }).asJsonObject
        assertEquals(500.0, body["Amount"].asDouble, 0.0)
        // The kit asks the server for its session for the recharge; with none given, nothing is paid.
        await { requests.count { it.first.contains("v1/payment/token") }.takeIf { it > tokensAsked } }
        // One more second of looper time lets any delayed step run before the screen is checked
        // for finishing or launching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aRefusedRechargeShowsItsReasonAndATopUpAmountAddsToTheField() {
        // The dispatcher reads this field when the recharge request arrives, so setting it before
        // the screen is built is enough.
        rechargeAnswer = MockResponse().setBody("{\"response\":{\"ErrorMessage\":\"Daily limit reached\"}}")
        val screen = Robolectric.buildActivity(HPWalletDetailActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[WalletViewModel::class.java]
        val widgets = await { viewModel.transactionConfigs.value?.takeIf { it.any { it is HPWalletTransactionsWidgetConfig } } }
        val amount = screen.findViewById<EditText>(R.id.amountEditText)
        amount.setText("150")
        // The rail's 200 is added to the 150 already typed, giving 350.
        viewModel.handleWidgetAction("wallet_top_up", widgets.filterIsInstance<HPWalletFreqAmountWidgetConfig>().single())
        assertEquals("350", amount.text.toString())

        screen.onPaymentMethodSelected(INSTRUMENT)
        // Replays the bar's current status through the view model. The !! fails the test if no
        // status has been set yet.
        viewModel.updateOrderStatus(viewModel.orderStatusEvent.value!!)
        val message = screen.findViewById<TextView>(R.id.inlineMessageView)
        assertEquals("Daily limit reached", await { message.text.toString().takeIf { it.isNotEmpty() } })
        // A refused recharge leaves no payment request, and the bar returns to ReadyStatus.
        assertNull(viewModel.paymentRequestEvent.value)
        assertTrue(viewModel.orderStatusEvent.value is HPPlaceOrderView.PlaceOrderStatus.ReadyStatus)
    }

    /**
     * Each of the 300 rounds advances the looper clock by 100 ms, then sleeps 10 ms of real time
     * so the server and network threads can answer. The first non-null read is returned; if none
     * comes, the error lists the paths requested.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The return inside the lambda leaves await itself, which works because repeat is
            // inline.
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the wallet never showed it; requests: ${requests.map { it.first }}")
    }

    private companion object {
        /**
         * The numbers here drive the assertions. TotalAmount sets the balance, MinTopupLimit sets
         * the 50-versus-100 message, and the rail gives 200. There are two filters. One
         * BottomContainer row plus the Footer makes three children.
         */
        const val WALLET = "{\"response\":{\"Wallet\":{\"TotalAmount\":250,\"WalletTopupHeading\":\"Top up your credits\"," +
            "\"MinTopupLimit\":100,\"MaxTopupLimit\":10000,\"IsWalletTopupActive\":true," +
            "\"WalletTopUpRail\":[{\"Amount\":200,\"DisplayText\":\"+ ₹200\"}]," +
            "\"WalletFilters\":[{\"Key\":\"all\",\"Value\":\"All\"},{\"Key\":\"credit\",\"Value\":\"Credits\"}]," +
            "\"WalletEntries\":[{\"Amount\":250}]," +
            "\"BottomContainer\":[{\"Label\":\"Credits\",\"Value\":\"₹250\"}],\"Footer\":{\"Label\":\"Total\",\"Value\":\"₹250\"}}}}"
        /**
         * The instrument that both tests hand to onPaymentMethodSelected.
         */
        val INSTRUMENT = PaymentInstrument("UPI", null, "upi", "7", null, null, null, null, null, null, "upi", "UPI")
    }
}
