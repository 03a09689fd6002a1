/*
 * Opens the scheduling settings screen against a MockWebServer that serves the settings page, its
 * product list and the quantity update by path, recording each request's method, path and body.
 * The test checks the title and the single product card, then taps the card's plus twice. It
 * expects exactly one PUT carrying the final quantity, followed by the card showing it. await
 * steps the main looper until a read returns non-null.
 */
package com.elsavo.app.v2.orderscheduling

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.orderscheduling.settings.HPOrderSchedulingSettingsActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.texts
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The scheduling settings: the settings page and its scheduled products from the server, and a
 * product's quantity changed on its card's stepper, sent once its taps settle and shown on its card.
 */
@RunWith(AppHostRunner::class)
class HPOrderSchedulingSettingsActivityTest {

    private val server = MockWebServer()
    /**
     * The list is written on the server's dispatch threads and read on the test thread; each entry
     * holds method, path and body.
     */
    private val requests = CopyOnWriteArrayList<Triple<String, String, String>>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += Triple(request.method!!, path, request.body.readUtf8())
                return when {
                    // The product details path contains the settings page path, so it must be
                    // checked first or it would be answered with SETTINGS.
                    path.contains("order_scheduling/setting_page_product_details") -> MockResponse().setBody(PRODUCTS)
                    path.contains("order_scheduling/setting_page") -> MockResponse().setBody(SETTINGS)
                    // The update reply carries only a toast.
                    path.contains("order_scheduling/update") -> MockResponse().setBody("{\"response\":{\"Toast\":{\"Text\":\"Quantity updated\"}}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theScheduledProductsAreShownAndAQuantityChangeIsSent() {
        val screen = Robolectric.buildActivity(HPOrderSchedulingSettingsActivity::class.java).setup().get()
        // The title comes from SETTINGS and the card from PRODUCTS, two separate requests.
        assertEquals("Scheduled orders", await { screen.findViewById<TextView>(R.id.title).text.toString().takeIf { it.isNotEmpty() } })
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val list = recycler.adapter as HPWidgetAdapter
        // Re-reads the adapter's current list on each call, so checks made after the update see
        // the replaced list.
        fun card() = list.currentList.filterIsInstance<HpProductCard1WidgetConfig>().single()
        assertEquals(7, card().productData!!.productId)
        // The card is the list's only item, so it is the first child.
        val cardView = recycler.getChildAt(0)
        // The card's texts serve as the failure message, so a missing subheading shows what was
        // drawn instead.
        assertTrue(texts(cardView).toString(), "Every Monday" in texts(cardView))

        // Two quick taps on the card's plus: only the last quantity is sent.
        repeat(2) { cardView.findViewById<View>(R.id.plusFl).performClick() }
        val update = await { requests.firstOrNull { it.second.contains("order_scheduling/update") } }
        // The method and endpoint come from the card's ATCAction.
        assertEquals("PUT", update.first)
        val body = JsonParser.parseString(update.third).asJsonObject
        // ProductId 7 comes from ATCAction's Body, and Quantity is added with the stepped count.
        assertEquals(7, body["ProductId"].asInt)
        assertEquals(4, body["Quantity"].asInt)
        // The card's quantity becomes 4 once the update's reply has been handled.
        assertEquals(4, await { card().productData!!.quantity.takeIf { it == 4 } })
        // Exactly one update request was sent, so the intermediate quantity 3 never went out on
        // its own.
        assertEquals(1, requests.count { it.second.contains("order_scheduling/update") })
    }

    /**
     * Runs up to 300 rounds of 100 ms looper time plus a 10 ms sleep; on failure it lists the
     * recorded paths.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the settings screen never showed it; requests: ${requests.map { it.second }}")
    }

    private companion object {
        const val SETTINGS = "{\"Toolbar\":{\"Title\":{\"text\":\"Scheduled orders\"}},\"Sections\":[]}"
        /**
         * One product card for product 7 at quantity 2, whose ATCAction sends a PUT to the update
         * endpoint with ProductId as its base body.
         */
        const val PRODUCTS = "{\"Sections\":[{\"SectionType\":\"HP_WIDGET_PRODUCT_CARD_1\",\"SectionData\":{\"ProductId\":7," +
            "\"Heading\":{\"text\":\"Rice 5 kg\"},\"SubHeading2\":{\"text\":\"Every Monday\"},\"Quantity\":2,\"ATCAction\":{\"ActionType\":\"ENDPOINT\"," +
            "\"ActionData\":{\"Endpoint\":\"consumer/order_scheduling/update\",\"Method\":\"PUT\",\"Body\":{\"ProductId\":7}}}}}]}"
    }
}
