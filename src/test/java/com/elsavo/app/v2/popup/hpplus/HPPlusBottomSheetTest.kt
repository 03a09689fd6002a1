/*
 * Drives the HP plus sheet from the fixed DATA payload against a MockWebServer. The server answers
 * the buy endpoint with payment guid 77, answers that guid's status update with the current
 * `status`, and logs every method and path in `paths`. Each test opens the sheet through `open`,
 * calls the payment-kit callbacks on the sheet directly, and polls with `await` until the network
 * work has reached the main thread. `status` must be set before the sheet asks for the status, and
 * the signed-in user saved in setup is cleared in teardown.
 */
package com.elsavo.app.v2.popup.hpplus

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.User
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.saveUser
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.texts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The HP plus sheet: its widgets, its CTA and its pay bar, the bar placing the plan's order on the
 * server and handing its payment to the payment kit, and the kit's answer checked with the server.
 */
@RunWith(AppHostRunner::class)
class HPPlusBottomSheetTest {

    private val server = MockWebServer()
    /**
     * The dispatcher appends from the server's thread while the test reads on the main thread,
     * hence a copy-on-write list.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * This value is read on each dispatch, so a test only has to change it before the status
     * request is made.
     */
    private var status = "success"

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A null path becomes empty and falls through to the 404 branch.
                val path = request.path.orEmpty()
                paths += "${request.method} $path"
                return when {
                    // The guid 77 in this answer is what makes the later status call hit the
                    // payment/77 route below.
                    path.contains("hpplus/buy") -> MockResponse().setBody("{\"response\":{\"PaymentGuid\":77,\"OnlineAmount\":499.0}}")
                    // The transaction status is taken from `status` at the moment of the request,
                    // so the failure tests get "failed".
                    path.contains("payment/77/updatePaymentStatus") -> MockResponse().setBody(
                        "{\"response\":{\"TransactionStatus\":\"$status\",\"ResponseV2\":{}}}"
                    )
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        // Setup saves a signed-in user before the sheet is opened.
        saveUser(User(phoneNumber = "9876543210"))
    }

    @After
    fun stop() {
        // The user is cleared so the next test does not start signed in.
        UserSession.signedInUser = null
        TestServer.stop(server)
    }

    @Test
    fun theSheetShowsItsWidgetsAndCtaAndItsBarPlacesThePlansOrderAndPaysItThroughTheKit() {
        val (activity, sheet) = open()
        val root = sheet.requireView()
        assertTrue(texts(root).contains("Free delivery on every order"))
        assertEquals("Join HP Plus", root.findViewById<TextView>(com.evdara.app.R.id.ctaButton).text.toString())

        // The kit's default method (the kit stands in for a device's) shows the bar with it.
        sheet.onPaymentMethodSelected(UPI)
        // Idling runs the posted UI work, so the bar is visible when the checks below run.
        idle()
        val bar = root.findViewById<View>(com.evdara.app.R.id.placeOrderView)
        assertEquals(View.VISIBLE, bar.visibility)
        // The bar reuses the CTA text from DATA, and the method title comes from the instrument's
        // last argument.
        assertEquals("Join HP Plus", bar.findViewById<TextView>(TileIds.checkoutHtv).text.toString())
        assertEquals("UPI", bar.findViewById<TextView>(TileIds.defaultPaymentMethodTitleHtv).text.toString())

        // The bar posts the CTA's endpoint; the server's order goes to the kit, which asks the
        // server for its token and stays unpaid under the stand-in.
        val asked = tokenRequests()
        bar.findViewById<View>(TileIds.cartWrapperCl).performClick()
        // The lambda returns null until a POST to hpplus/buy has been logged, which keeps `await`
        // polling.
        await { paths.firstOrNull { it.startsWith("POST") && it.contains("hpplus/buy") } }
        await { tokenRequests().takeIf { it > asked } }

        // A paid order, once the server confirms it, opens the payment's status.
        sheet.onPaymentSuccess("77")
        // nextStartedActivity is null until something starts, so `await` polls until the status
        // screen is launched.
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ZaltaVanStatusActivityV2::class.java.name, started.component?.className)
        assertEquals("77", started.getStringExtra("payment_guid"))
    }

    @Test
    fun aPaymentTheServerCallsFailedShowsThePlansFailedLineAndOpensNoStatus() {
        // The status is set before the sheet opens, so the update call answers "failed".
        status = "failed"
        val (activity, sheet) = open()
        sheet.onPaymentMethodSelected(UPI)
        idle()

        sheet.onPaymentFailure("77", "Payment declined")
        val bar = sheet.requireView().findViewById<View>(com.evdara.app.R.id.placeOrderView)
        // The subtitle starts out empty for this instrument, so polling for non-empty text waits
        // for the failure line from DATA's FailedString.
        val line = await {
            bar.findViewById<TextView>(TileIds.defaultPaymentMethodSubTitleHtv).text.toString().takeIf { it.isNotEmpty() }
        }
        assertEquals("Payment failed, try another method", line)
        // A null result shows that no status screen was started after the failure.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aFailedPaymentShowsThePlansFailedLineInPlaceOfTheMethodsOwnLine() {
        status = "failed"
        val (_, sheet) = open()
        // This instrument carries "me@bank" as its fifth argument, and the subtitle shows it until
        // the failure replaces it.
        sheet.onPaymentMethodSelected(
            PaymentInstrument("UPI", null, "upi", "7", "me@bank", null, null, null, null, null, "upi", "UPI")
        )
        idle()
        val line = sheet.requireView().findViewById<View>(com.evdara.app.R.id.placeOrderView)
            .findViewById<TextView>(TileIds.defaultPaymentMethodSubTitleHtv)
        assertEquals("me@bank", line.text.toString())

        sheet.onPaymentFailure("77", "Payment declined")
        await { line.text.toString().takeIf { it == "Payment failed, try another method" } }
    }

    @Test
    fun theCtaHandsItsActionToTheScreenThatOpenedTheSheetAndCloses() {
        val (activity, sheet) = open()
        val results = CopyOnWriteArrayList<CTAAction?>()
        // The listener sits on the activity's manager because the sheet was shown there by `open`.
        activity.supportFragmentManager.setFragmentResultListener("plus_bs_widget_request_key", activity) { _, bundle ->
            results.add(bundle.getParcelable("plus_bs_widget_data_key"))
        }
        sheet.requireView().findViewById<View>(com.evdara.app.R.id.ctaButton).performClick()
        idle()

        // single() fails on zero or on several results, so the CTA must post exactly once, with
        // DATA's ENDPOINT action.
        assertEquals("ENDPOINT", results.single()?.actionType)
        assertNull(activity.supportFragmentManager.findFragmentByTag(HPPlusBottomSheet.getTag()))
    }

    /**
     * The theme is set on the instance before setup runs onCreate, so the sheet's views inflate
     * under a MaterialComponents theme. executePendingTransactions commits the show synchronously,
     * so findFragmentByTag finds the sheet.
     */
    private fun open(): Pair<AppCompatActivity, HPPlusBottomSheet> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.evdara.app.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        HPPlusBottomSheet.newInstance(DATA).show(activity.supportFragmentManager, HPPlusBottomSheet.getTag())
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag(HPPlusBottomSheet.getTag()) as HPPlusBottomSheet
    }

    /**
     * Counts every logged path that contains the token route, whatever its method.
     */
    private fun tokenRequests() = paths.count { it.contains("v1/payment/token") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs up to 200 rounds, each advancing the main looper 50 ms and sleeping 10 ms of real time
     * so server threads can finish. That gives up to 10 s of looper time. The first non-null read
     * is returned; otherwise the helper throws.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the HP plus sheet never got there")
    }

    private companion object {
        /**
         * The shared default method, with null in the fifth field, so its subtitle shows nothing.
         */
        val UPI = PaymentInstrument("UPI", null, "upi", "7", null, null, null, null, null, null, "upi", "UPI")
        /**
         * One label widget, a CTA posting to hpplus/buy, and payment options with amount 499.0 and
         * the failure line the tests expect.
         */
        const val DATA = "{\"BackgroundColor\":\"#FFF8E1\",\"BorderColor\":\"#FFB300\",\"WidgetList\":[" +
            "{\"SectionType\":\"HP_WIDGET_LABEL_TEXT_1\",\"SectionId\":1,\"SectionData\":{\"text\":\"Free delivery on every order\"}}]," +
            "\"PrimaryCTA\":{\"Text\":\"Join HP Plus\",\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":" +
            "{\"Endpoint\":\"hpplus/buy\",\"Method\":\"POST\",\"Source\":\"HP_PLUS_BUY_FROM_LANDING_POP_UP\"}}}," +
            "\"ShowPaymentOptions\":true,\"PaymentOptions\":{\"Amount\":499.0,\"FailedString\":\"Payment failed, try another method\"}}"
    }
}
