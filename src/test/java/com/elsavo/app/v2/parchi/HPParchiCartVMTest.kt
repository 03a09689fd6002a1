/*
 * Drives the parchi cart view model against a local mock HTTP server and checks two paths: listing
 * the cart, and sending a card's new quantity. The dispatcher logs every request and answers only
 * the cart and add-to-cart endpoints. Each test builds the view model, observes its widget
 * LiveData and calls resume. It then polls with await, which advances the Robolectric main looper
 * until the observed value appears. The server is started before each test and stopped after it,
 * so every test sees a fresh request log and status.
 */
package com.elsavo.app.v2.parchi

import android.os.Bundle
import android.os.Looper
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The parchi cart: the server's cart as product cards, a card's quantity sent and taken back. */
@RunWith(AppHostRunner::class)
class HPParchiCartVMTest {

    private val server = MockWebServer()
    /**
     * Written by the server's request threads and read by the test thread, hence a copy-on-write
     * list. Each entry is method, path with query, and body joined by spaces, so tests match
     * entries by prefix and substring.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Read by the dispatcher on every cart request, so a test must set it before calling resume.
     * Any value other than 200 returns an empty JSON object instead of CART.
     */
    private var cartStatus = 200

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // readUtf8 drains the body buffer, so this log is the only place the body is read.
                // GET requests log an empty body.
                requests += "${request.method} $path ${request.body.readUtf8()}"
                return when {
                    // The cart branch is checked first. Any path containing both fragments is
                    // served as the cart.
                    path.contains("consumer/smart_cart") -> MockResponse().setResponseCode(cartStatus).setBody(if (cartStatus == 200) CART else "{}")
                    path.contains("consumer/parchi_atc") -> MockResponse().setBody(ADDED)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // The dispatcher is assigned before the server starts, so no request falls through to
        // MockWebServer's default queue dispatcher.
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theCartListsItsProductsAndACardsNewQuantityIsSentAndShown() {
        val vm = HPParchiCartVM(RuntimeEnvironment.getApplication())
        vm.initArguments(Bundle().apply { putString("KEY_ACTION_DATA", "{\"ProcessUuid\":\"p-1\"}") })
        var shown: List<HPWidgetConfig>? = null
        // observeForever keeps the LiveData active without a lifecycle owner, and shown always
        // holds the latest emission.
        vm.getWidgetConfigsLiveData().observeForever { shown = it }

        vm.resume()
        val card = await { shown?.filterIsInstance<HpProductCard1WidgetConfig>()?.firstOrNull() }
        assertEquals(7, card.productData?.productId)
        assertEquals("Sugar", card.productData?.heading?.text)
        // The logged request is passed as the assertion message, so a failure shows what was
        // actually sent.
        assertTrue(requests.first(), requests.first().startsWith("GET /consumer/smart_cart?ProcessUuid=p-1"))

        // The card's stepper hands the view model a copy with the picked quantity.
        val picked = card.asWidget() as HpProductCard1WidgetConfig
        picked.productData?.updatedQty = 3
        // The stepper's 10 matches the MaxQuantity in CART, and the 3 matches updatedQty just
        // above.
        picked.addingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(3, 10)
        // Clearing shown makes the next await wait for a fresh emission rather than return the
        // card already shown.
        shown = null
        vm.handleWidgetAction("ACTION_ADD_TO_CART", picked)

        val updated = await { shown?.filterIsInstance<HpProductCard1WidgetConfig>()?.firstOrNull() }
        // single fails if zero or more than one PUT was sent. ProductId 7 comes from the ATCAction
        // body in CART, and Quantity 3 comes from the picked card.
        val sent = requests.single { it.startsWith("PUT") }
        assertTrue(sent, sent.startsWith("PUT /consumer/parchi_atc") && sent.contains("\"ProductId\":7") && sent.contains("\"Quantity\":3"))
        assertEquals(3, updated.productData?.quantity)
        assertEquals(HPStepperView.AddingToCartStatus.Stepper(3, 10), updated.addingToCartStatus)
        // CART has no price, so this text can only come from TotalPrice in the ADDED reply.
        assertEquals("Rs 150", updated.productData?.subHeading3?.text)
    }

    @Test
    fun aCartThatFailsShowsTheErrorAndNoList() {
        // Set before the view model exists, so its first cart GET gets a 500 with an empty body.
        cartStatus = 500
        val vm = HPParchiCartVM(RuntimeEnvironment.getApplication())

        vm.resume()
        val error = await { vm.errorEvent.value }
        assertEquals(500, error.errorCodeInt)
        assertEquals(false, vm.loadingEvent.value)
        // The widget LiveData is never set on failure, so it stays null rather than holding an
        // empty list.
        assertEquals(null, vm.getWidgetConfigsLiveData().value)
    }

    /**
     * Each of up to 300 rounds advances the main looper by 100 ms of fake time, then sleeps 10 ms
     * of real time so the server threads can answer. After the last round it fails, listing the
     * logged requests.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the cart never showed it; requests: $requests")
    }

    private companion object {
        /**
         * One product card section with ProductId 7, Quantity 1 and MaxQuantity 10. Its
         * add-to-cart action PUTs to consumer/parchi_atc with a body carrying the product id.
         */
        const val CART = """{"response":{"Heading":{"text":"Your parchi"},"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_1","SectionData":{"ProductId":7,"Heading":{"text":"Sugar"},
             "Quantity":1,"MaxQuantity":10,"ATCAction":{"ActionType":"ENDPOINT",
             "ActionData":{"Endpoint":"consumer/parchi_atc","Method":"PUT","Body":{"ProductId":7}}}}}]}}"""
        /**
         * The add-to-cart reply: quantity 3 and a total price text that the updated card must
         * show.
         */
        const val ADDED = """{"response":{"ProductId":7,"Quantity":3,"TotalPrice":{"text":"Rs 150"}}}"""
    }
}
