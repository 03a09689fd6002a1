package com.elsavo.app.v2.creditpayment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.elsavo.utilities.AppPreferences
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HpCreditPaymentOptionWidget
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.pick
import com.evdara.app.signIn
import com.evdara.app.started
import com.evdara.app.startTheStandIns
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
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import app.melneren.ViewIds as TileIds

/**
 * Paying the credit bill: CREDIT_PAY opens the payment with the bill's details, the kit's method
 * pays the amount picked, and the server makes the payment, which the payment kit leaves unpaid.
 */
@RunWith(AppHostRunner::class)
class HPCreditPaymentActivityTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Volatile
    private var details = DETAILS

    @Volatile
    private var paymentAnswer = MockResponse().setBody("{\"response\":{\"PaymentGuid\":\"9911\"}}")

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // AppPreferences keeps the sandbox's first preferences, maybe signed in: the login screen signs in only when signed out.
        AppPreferences.isUserLogin = false
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("account/creditPayments/v2/details") -> MockResponse().setBody(if (path.contains("index=1")) PICKED else details)
                    path.contains("account/creditPayment") -> paymentAnswer
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun creditPayShowsTheBillPicksAnAmountAndPaysItUpToTheKitsUnpaidAnswer() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction("CREDIT_PAY", DETAILS_DATA))
        val started = started(host, HPCreditPaymentActivity::class.java)
        assertEquals(56, started.requestCode)

        val screen = Robolectric.buildActivity(HPCreditPaymentActivity::class.java, started.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(com.evdara.app.R.id.recyclerView)
        val bar = screen.findViewById<HPPlaceOrderView>(com.evdara.app.R.id.placeOrderView)
        val pay = bar.findViewById<TextView>(TileIds.checkoutHtv)
        // The load posts the list first, then the picked option's rows and the bar's status, which the bar shows last.
        val widgets = await { (list.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() && pay.text.toString() == "Select payment method" } }
        assertEquals(listOf(500.0, 1200.0), widgets.filterIsInstance<HPCreditPaymentOptionWidgetConfig>().map { it.paymentOption?.amount })
        assertEquals(1, widgets.filterIsInstance<HPCTAWidgetConfig>().size)
        assertEquals("Pay your credit bill", screen.findViewById<TextView>(com.evdara.app.R.id.headerText).text.toString())
        // The picked option's rows, then a divider and the footer.
        val rows = screen.findViewById<LinearLayout>(com.evdara.app.R.id.bottomContainer)
        assertEquals(3, rows.childCount)
        assertTrue(requests.first().first.contains("isEdited=false"))

        // The payment kit hands the method picked; the bar pays with it.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<HPCreditPaymentFragment>().single()
        fragment.onPaymentMethodSelected(INSTRUMENT)
        assertEquals("Pay ₹500 Now", pay.text.toString())

        // Tapping the other amount asks for its details, which pick it: its radio, rows and the bar follow.
        // The list lays out and rebinds its rows a frame after it changes; while a change animates, a row's old and new views both stand.
        fun option(amount: String) = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<HpCreditPaymentOptionWidget>()
            .singleOrNull { it.findViewById<TextView>(com.evdara.app.R.id.paymentOptionAmount).text.toString() == amount }
        fun picked(amount: String) = option(amount)?.findViewById<RadioButton>(com.evdara.app.R.id.paymentOptionTitle)?.isChecked
        await { option("₹1,200") }.performClick()
        await { (pay.text.toString() == "Pay ₹1,200 Now" && picked("₹1,200") == true && picked("₹500") == false &&
            ((rows.getChildAt(0) as? LinearLayout)?.getChildAt(1) as? TextView)?.text.toString() == "1200").takeIf { it } }
        assertTrue(requests.last { it.first.contains("v2/details") }.first.let { it.contains("index=1") && it.contains("isEdited=true") })
        while (shadowOf(screen).nextStartedActivity != null) Unit
        // The first load asked the kit for its session for the default method.
        val tokensAsked = await { requests.count { it.first.contains("v1/payment/token") }.takeIf { it > 0 } }
        bar.findViewById<View>(TileIds.cartWrapperCl).performClick()

        val body = JsonParser.parseString(await { requests.firstOrNull { it.first.contains("account/creditPayment?") || it.first.endsWith("account/creditPayment") }?.second }).asJsonObject
        assertEquals(1200.0, body["Amount"].asDouble, 0.0)
        assertEquals(7, body["PaymentMethodId"].asInt)
        assertEquals("upi", body["PaymentMethodType"].asString)
        // The kit asks the server for its session for the payment; with none given, nothing is paid.
        await { requests.count { it.first.contains("v1/payment/token") }.takeIf { it > tokensAsked } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * On the server's stand-in and its payment service's, signed in: the bar opens the payment
     * kit's picker, the method picked there pays the bill in the kit, whose polling page ends
     * unpaid, and the bill's pending pop-up shows over the bar, which pays again.
     */
    @Test
    fun theKitPaysTheBillOnTheStandInAndThePendingPopupShows() {
        TestServer.stop(server)
        val standIn = startTheStandIns()
        try {
            val store = standIn.store
            val user = store.dataSet.users.first()
            // An order on credit: the bill, ₹12,250.
            store.setQuantity(user, user.outlets[0], store.dataSet.product(1012)!!, 5)
            store.placeOrder(user, user.outlets[0], useWallet = false, useCod = false)
            // Signed in, the app goes on home, which starts the payment kit for the user.
            signIn(user)

            val screen = Robolectric.buildActivity(HPCreditPaymentActivity::class.java).setup().get()
            val bar = screen.findViewById<HPPlaceOrderView>(com.evdara.app.R.id.placeOrderView)
            val pay = bar.findViewById<TextView>(TileIds.checkoutHtv)
            await { pay.text.toString().takeIf { it == "Select payment method" } }
            bar.findViewById<View>(TileIds.cartWrapperCl).performClick()
            val picking = started(screen, PaymentOptionsActivity::class.java)
            val picker = Robolectric.buildActivity(PaymentOptionsActivity::class.java, picking.intent).setup().get()
            pick(picker, "UPI apps")
            shadowOf(screen).receiveResult(picking.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            await { pay.text.toString().takeIf { it == "Pay ₹12,250 Now" } }
            bar.findViewById<View>(TileIds.cartWrapperCl).performClick()

            // The kit pays the bill's payment on its server; its polling page waits, then ends unpaid, and the app asks its server.
            val paying = started(screen, PaymentsActivity::class.java)
            val kit = Robolectric.buildActivity(PaymentsActivity::class.java, paying.intent).setup().get()
            val payment = store.kitPayments.values.single()
            assertEquals(store.creditPayments.single().paymentId, payment.paymentId)
            assertEquals(12250.0, payment.amount, 0.0)
            val polling = started(kit, VPAVerificationActivity::class.java)
            val page = Robolectric.buildActivity(VPAVerificationActivity::class.java, polling.intent).setup().get()
            // The page polls the kit's server on a timer of real seconds, and gives up after its last poll.
            repeat(1000) { if (!page.isFinishing) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(15) } }
            assertTrue(page.isFinishing)
            shadowOf(kit).receiveResult(polling.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            shadowOf(screen).receiveResult(paying.intent, shadowOf(kit).resultCode, shadowOf(kit).resultIntent)
            val popup = await { screen.supportFragmentManager.fragments.filterIsInstance<HPSuccessPopup>().singleOrNull() }
            assertEquals("Payment pending", popup.requireView().findViewById<TextView>(com.evdara.app.R.id.descriptionTv).text.toString())
            // The bar is reset, then made ready after the pop-up is asked for.
            await { pay.text.toString().takeIf { it == "Pay ₹12,250 Now" && bar.findViewById<View>(TileIds.cartWrapperCl).isEnabled } }
            assertFalse(screen.isFinishing || store.creditPayments.single().paid)
        } finally {
            standIn.stop()
        }
    }

    @Test
    fun aRefusedPaymentKeepsTheBarAndAPaidOneClosesWithTheRefresh() {
        paymentAnswer = MockResponse().setResponseCode(400).setBody("{}")
        val screen = Robolectric.buildActivity(
            HPCreditPaymentActivity::class.java, Intent().putExtra("credit_payment_data", DETAILS_DATA)
        ).setup().get()
        val viewModel = ViewModelProvider(screen)[CreditPaymentViewModel::class.java]
        // The load's last post, after the list and the picked amount: a method picked before it would be overwritten.
        await { viewModel.placeOrderStatusEvent.value }
        viewModel.selectInstrument(INSTRUMENT)
        viewModel.onPlaceOrderStatus(viewModel.placeOrderStatusEvent.value!!)
        val status = await { viewModel.placeOrderStatusEvent.value as? HPPlaceOrderView.PlaceOrderStatus.ReadyStatus }
        assertEquals("Pay ₹500 Now", status.ctaTextStr)
        assertNull(viewModel.instrumentEvent.value)

        // Without a method the bar asks the kit for one.
        viewModel.selectPaymentMethod(null)
        viewModel.onPlaceOrderStatus(viewModel.placeOrderStatusEvent.value!!)
        assertEquals("500.0", viewModel.paymentAmountEvent.value?.get("payment_option_amount"))

        // The server says the payment went through: the screen closes asking the credit screen to reload.
        server.dispatcher.let { old ->
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path!!.contains("payment/9911/updatePaymentStatus")) MockResponse().setBody("{\"response\":{\"TransactionStatus\":\"success\"}}")
                    else old.dispatch(request)
            }
        }
        viewModel.onPaymentResult("9911")
        await { screen.isFinishing.takeIf { it } }
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("refresh_credit_page", false))
    }

    @Test
    fun aNeftOptionWithoutATextColourIsShown() {
        details = DETAILS.replaceFirst("\"PaymentDetails\":{", "\"PaymentDetails\":{\"NeftOptionCTA\":{\"Title\":\"Pay by NEFT\",\"Text\":\"See details\"},")
        val screen = Robolectric.buildActivity(
            HPCreditPaymentActivity::class.java, Intent().putExtra("credit_payment_data", DETAILS_DATA)
        ).setup().get()
        await { screen.findViewById<View>(com.evdara.app.R.id.neftContainer).takeIf { it.visibility == View.VISIBLE } }
        val neft = screen.findViewById<TextView>(com.evdara.app.R.id.neftOptionHitv)
        assertTrue(neft.text.toString(), neft.text.endsWith("See details"))
    }

    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the credit payment never showed it")
    }

    private companion object {
        const val ROWS = "\"BottomContainer\":[{\"Label\":\"Bill\",\"Value\":\"500\"}],\"Footer\":{\"Label\":\"Total\",\"Value\":\"500\"}"
        const val DETAILS = "{\"response\":{$ROWS,\"PopupData\":{\"Title\":\"Pay your credit bill\",\"PaymentOptions\":[" +
            "{\"Amount\":500.0,\"IsSelected\":true,\"PaymentDetails\":{$ROWS}},{\"Amount\":1200.0}]}}}"
        const val DETAILS_DATA = "{$ROWS}"
        const val PICKED_ROWS = "\"BottomContainer\":[{\"Label\":\"Bill\",\"Value\":\"1200\"}],\"Footer\":{\"Label\":\"Total\",\"Value\":\"1200\"}"
        const val PICKED = "{\"response\":{$PICKED_ROWS,\"PopupData\":{\"Title\":\"Pay your credit bill\",\"PaymentOptions\":[" +
            "{\"Amount\":500.0},{\"Amount\":1200.0,\"IsSelected\":true,\"PaymentDetails\":{$PICKED_ROWS}}]}}}"
        val INSTRUMENT = PaymentInstrument("UPI", null, "upi", "7", null, null, null, null, null, null, "upi", "UPI")
    }
}
