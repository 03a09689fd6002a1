/*
 * Walks the due-order payment view model through one full flow against a mock server. That server
 * answers payment info, payDue and the payment status check, and returns 404 for all else. @Before
 * signs a user in and @After clears the session and stops the server. The steps are strictly
 * ordered, since each await depends on state left by the step before. The flow runs:
 * initArguments, then resume fetches details that set the button. Setting the button status posts
 * payDue, and the placed payment goes to the payment controller. A reported failure triggers a
 * status check that redirects to the failed popup, and its retry posts payDue again.
 */
package com.elsavo.app.v2.paymentv2

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.payments.ZaltaVanController
import app.popup.ZaltaVanFailedDialog
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.beans.User
import com.elsavo.app.v2.notification.utilities.RedirectionController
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.PaymentInstrument
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The due orders' payment: the server's details on the pay button, the pay-bill CTA placing the
 * payment on the server, the payment kit paying it (unpaid under the stand-in), and the kit's
 * failure checked with the server.
 */
@RunWith(AppHostRunner::class)
class ZaltaVanV2VMTest {

    private val server = MockWebServer()
    /**
     * Each entry is method, path and body. The server threads write it while the test thread reads
     * it.
     */
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // orEmpty lets a missing path fall through to the 404 branch instead of throwing.
                val path = request.path.orEmpty()
                sent += "${request.method} $path ${request.body.readUtf8()}"
                return when {
                    path.contains("account/orderPaymentsInfo") -> MockResponse().setBody(DETAILS)
                    // PaymentGuid 77 becomes the placed payment's orderId "77" and the id segment
                    // of the status path below.
                    path.contains("orders/payDue") -> MockResponse().setBody("{\"response\":{\"PaymentGuid\":77,\"OnlineAmount\":900.0}}")
                    path.contains("payment/77/updatePaymentStatus") -> MockResponse().setBody(
                        "{\"response\":{\"TransactionStatus\":\"failed\",\"ResponseV2\":{\"Text\":\"Payment failed\"," +
                            "\"SubText\":\"Your bank declined it\"}}}"
                    )
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        saveUser(User(phoneNumber = "9876543210"))
    }

    @After
    fun stop() {
        // Clearing the signed-in user keeps it from leaking into later tests.
        UserSession.signedInUser = null
        TestServer.stop(server)
    }

    @Test
    fun theDueOrderIsPaidThroughTheKitAndItsUnpaidAnswerShowsTheFailedPopupWhoseRetryPaysAgain() {
        // The theme is applied before setup, so it is in place when the activity is created and
        // when the failed dialog is later shown in it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.evdara.app.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        val vm = ZaltaVanV2VM(RuntimeEnvironment.getApplication())
        vm.initArguments(Bundle().apply {
            // A single order, id 12, yields the "last order" title and OrderIds [12] in the info
            // request.
            putString("DATA", "{\"orders\":[{\"orderId\":12,\"orderNo\":\"HP12\"}],\"dueAmountHeader\":\"Rs 900 due\"}")
            // The picked instrument; its "UPI" name is what the button must show.
            putSerializable("PAYMENT_INSTRUMENT", UPI)
        })

        // The details of the due order, asked with its id and the method picked, set the button.
        vm.resume(true)
        // The safe cast gives null for other statuses, so await keeps polling until details have
        // arrived.
        val button = await { vm.getPlaceOrderStatus().value as? HPPlaceOrderView.Status.WITH_PAYMENT_METHOD }
        assertEquals("Pay now", button.text)
        assertEquals("UPI", button.paymentData.titleText)
        assertEquals("Payment due for last order", vm.getPaymentTitle().value)
        assertTrue(sent.first { it.contains("orderPaymentsInfo") }.contains("\"OrderIds\":[12]"))

        // The pay-bill CTA posts its endpoint; the server's payment goes to the kit, which asks
        // the server for its token and stays unpaid under the stand-in.
        vm.setRepositoryStatus(HPPlaceOrderView.Status.ENABLED("Pay now"))
        val payment = await { vm.getOrderPlacedEvent().value }
        // The payDue reply's numeric PaymentGuid 77 arrives as the string "77".
        assertEquals("77", payment.orderId)
        ZaltaVanController(activity).startPayment(
            payment.orderId, payment.orderType, payment.paymentToken, payment.customerName, payment.paymentName, payment.instrument
        )
        // The dispatcher has no branch for the token path, so it gets a 404. This only waits for
        // the request to be logged.
        await { sent.firstOrNull { it.contains("v1/payment/token") } }

        // The kit's failure is checked with the server, whose failed status shows the pop-up.
        vm.onPaymentFailure("77", "Payment declined")
        // Other redirections may be emitted first; only the failed-popup action is accepted.
        val popup = await { vm.redirectionEvent.value?.takeIf { it.action == "PAYMENT_FAILED_POPUP" } }
        RedirectionController.redirect(activity, popup)
        // Idling commits the dialog's fragment transaction before it is looked up by tag.
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(ZaltaVanFailedDialog.TAG) as ZaltaVanFailedDialog
        // texts collects the dialog's visible strings, which must include both ResponseV2 texts.
        assertTrue(texts(dialog.requireView()).containsAll(listOf("Payment failed", "Your bank declined it")))

        // Its retry runs the pay-bill CTA again.
        (popup.dataPassing[1] as ZaltaVanFailedDialog.PaymentFailedListener).onRetry()
        // Exactly two payDue requests are expected: the first payment and the retry.
        await { sent.filter { it.contains("orders/payDue") }.takeIf { it.size == 2 } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 200 rounds of 50 ms looper time plus a 10 ms real sleep each, before failing.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the order payment never got there")
    }

    private companion object {
        /**
         * Method id "7" here, unlike the "9" used in the interactor test.
         */
        val UPI = PaymentInstrument("UPI", null, "upi", "7", null, null, null, null, null, null, "upi", "UPI")
        /**
         * Online payment is enabled, and the CTA "Pay now" POSTs to orders/payDue, which the
         * dispatcher answers.
         */
        const val DETAILS = "{\"response\":{\"IsOnlineEnabled\":true,\"Heading\":\"Pay for your order\"," +
            "\"CTA\":{\"Text\":\"Pay now\",\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":" +
            "{\"Endpoint\":\"orders/payDue\",\"Method\":\"POST\"}}}}}"
    }
}
