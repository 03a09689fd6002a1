/*
 * Tests ZaltaVanV2Interactor's text and button-status builders and ZaltaVanV2Repository's
 * payment-method update. The first test sets paymentInfo by hand and calls the builders directly,
 * with no network. The second enqueues two responses on a MockWebServer; MockWebServer serves
 * queued responses in order, one per request. So the first repository call gets a success and the
 * second a 404, and the recorded request is then parsed to check the JSON body sent.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import org.robolectric.RuntimeEnvironment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.paymentkit.models.PaymentInstrument

/** The order payment's header, due widget and button, and its payment method update on the server. */
@RunWith(AppHostRunner::class)
class ZaltaVanV2InteractorTest {

    private val server = MockWebServer()

    @Before
    fun start() = TestServer.start(server)

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun twoDueOrdersNameTheirIdsAndTheButtonAsksForAMethodUntilOneIsChosen() {
        // A bare Job scope with no dispatcher; the builders under test are called synchronously.
        val interactor = ZaltaVanV2Interactor(CoroutineScope(Job()))
        interactor.paymentInfo = ZaltaVanV2Interactor.ZaltaVanInfo(
            orders = listOf(ZaltaVanV2Interactor.HPOrderInfo(12), ZaltaVanV2Interactor.HPOrderInfo(15)),
            dueAmountHeader = "Rs 900 due",
            dueAmountDescription = "Pay to keep ordering"
        )
        // Two orders give "last 2 orders". The view model test shows a single order giving "last
        // order".
        assertEquals("Payment due for last 2 orders", interactor.getHeaderText())
        // The widget builder needs a view model, so a plain BaseHPVM is passed. The !! asserts
        // that a widget is built once paymentInfo is set.
        val widget = interactor.createDueAmountWidget(BaseHPVM<BaseHPRepository, BaseHPInteractor>(RuntimeEnvironment.getApplication()))!!
        // Order ids are joined with ", " in list order.
        assertEquals("Order IDs: 12, 15", widget.getOrderIDStr())

        val pay = CTA(text = "Pay now")
        // With true as the first argument and no instrument, the status asks the user to pick a
        // method.
        val none = interactor.createPlaceOrderStatus(true, pay, null, false) as HPPlaceOrderView.Status.WITH_PAYMENT_METHOD
        assertEquals("Choose a payment method to proceed", none.subText)
        assertEquals("Select Method", none.paymentData.titleText)
        val upi = PaymentInstrument("UPI", null, "upi", "9", "Pay by UPI", null, null, null, null, null, "upi", "UPI")
        val chosen = interactor.createPlaceOrderStatus(true, pay, upi, false) as HPPlaceOrderView.Status.WITH_PAYMENT_METHOD
        assertEquals("", chosen.subText)
        // The title is "UPI", not the "Pay by UPI" text the instrument also carries.
        assertEquals("UPI", chosen.paymentData.titleText)
        // With false as the first argument, the status is a plain ENABLED carrying the CTA's text,
        // even though an instrument is given.
        assertEquals(HPPlaceOrderView.Status.ENABLED("Pay now"), interactor.createPlaceOrderStatus(false, pay, upi, false))
    }

    @Test
    fun thePaymentMethodIsPutWithTheOrdersAndAFailureComesBackAsItsError() = runBlocking {
        server.enqueue(MockResponse().setBody("{\"response\":{\"Heading\":\"Pay for your order\"}}"))
        // Served to the second call, so the all-null update below gets a 404.
        server.enqueue(MockResponse().setResponseCode(404).setBody("{}"))
        val repository = ZaltaVanV2Repository(CoroutineScope(Job()))

        // runBlocking lets the test call the repository and use its result directly. Here that
        // means one order id, method id "9", type "upi" and PayNow true.
        val paid = repository.updateOrderPaymentDetail(listOf(12), "9", "upi", "PayNow", true)
        assertEquals("Pay for your order", paid.data?.response?.heading)
        // takeRequest returns the first recorded request, which is the successful PUT.
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        val body = com.google.gson.JsonParser.parseString(request.body.readUtf8()).asJsonObject
        // The list serializes as a JSON array, and the method id is sent as a string under
        // PaymentMethodIdStr.
        assertEquals("[12]", body["OrderIds"].toString())
        assertEquals(true, body["PayNow"].asBoolean)
        assertEquals("9", body["PaymentMethodIdStr"].asString)

        // All-null arguments still produce a request. The 404 comes back as an error with its code
        // and null data, not as a thrown exception.
        val failed = repository.updateOrderPaymentDetail(null, null, null, null, null)
        assertNull(failed.data)
        assertEquals(404, failed.error?.errorCodeInt)
    }
}
