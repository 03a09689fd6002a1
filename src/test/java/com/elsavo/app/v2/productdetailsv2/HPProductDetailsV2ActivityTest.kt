/*
 * Launches HPProductDetailsV2Activity with action data for product 7 against a MockWebServer, then
 * checks its price, bottom bar, media pager and add-to-cart. The dispatcher records each path and
 * body and serves the v2 detail endpoint and the cart. The details body is a field so a test can
 * remove the unit before launch. idleUntil advances the main looper's clock until a view shows the
 * expected state.
 */
package com.elsavo.app.v2.productdetailsv2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Product details v2: the activity's fragment shows the server's product, and its add reaches the cart. */
@RunWith(AppHostRunner::class)
class HPProductDetailsV2ActivityTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * This is read when the detail request arrives, so a test must change it before building the
     * activity.
     */
    private var details = DETAILS

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    // Only the v2 detail path is served, so a request to the path without v2 would
                    // get a 404.
                    path.contains("consumer/v2/productDetail?") -> MockResponse().setBody(details)
                    path.contains("consumer/v3/cart") -> MockResponse().setBody(CART_OK)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    /** Lets the main thread run, its clock moving on, until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Up to 500 passes of 20 ms of looper time each, about 10 s in all, before it fails with
        // the request log.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached; requests: $requests")
    }

    @Test
    fun theProductIsShownAndItsAddSendsOneToTheCart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPProductDetailsV2Activity::class.java)
            .putExtra("KEY_ACTION_DATA", "{\"ProductId\":\"7\"}")
        val activity = Robolectric.buildActivity(HPProductDetailsV2Activity::class.java, intent).setup().get()

        val price = activity.findViewById<TextView>(R.id.priceTv)
        // The expected 40/kg is Price and Unit from UnitPriceV2, joined together.
        idleUntil { price.text.toString() == "40/kg" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomBarCl).visibility)
        // The expected text is the PrimaryCta text inside VariantsBottomContainer.
        assertEquals("Pick a pack", activity.findViewById<TextView>(R.id.bottomCtaTv).text.toString())
        // The two ProductMedia entries are expected to give two pager pages.
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.mediaVp).adapter!!.itemCount)

        // The add control is tapped in its empty-cart state, which matches DETAILS with
        // CartQuantity 0.
        activity.findViewById<View>(R.id.idealStateCl).performClick()
        idleUntil { requests.any { it.first.contains("consumer/v3/cart") } }
        val body = JsonParser.parseString(requests.last { it.first.contains("consumer/v3/cart") }.second).asJsonObject
        assertEquals(7, body["ProductId"].asInt)
        assertEquals(1, body["Quantity"].asInt)
        assertEquals("CTA", body["InputType"].asString)
        // The server's cart comes back to the stepper.
        val count = activity.findViewById<TextView>(R.id.inputEt)
        // CART_OK returns CartQuantity 1, so the stepper should read 1 and its progress bar should
        // be gone.
        idleUntil { count.text.toString() == "1" && activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun aPriceWithoutAUnitShowsThePriceAlone() {
        // Removes the Unit field, leaving UnitPriceV2 with only its Price of 40.
        details = DETAILS.replace(",\"Unit\":\"/kg\"", "")
        val intent = Intent(RuntimeEnvironment.getApplication(), HPProductDetailsV2Activity::class.java)
            .putExtra("KEY_ACTION_DATA", "{\"ProductId\":\"7\"}")
        val activity = Robolectric.buildActivity(HPProductDetailsV2Activity::class.java, intent).setup().get()

        val price = activity.findViewById<TextView>(R.id.priceTv)
        // The test waits for any text to appear, then expects the price alone with nothing
        // appended.
        idleUntil { price.text.isNotEmpty() }
        assertEquals("40", price.text.toString())
    }

    private companion object {
        const val DETAILS = "{\"response\":{\"Product\":{\"Id\":7,\"Name\":\"Spinach\",\"IsInStock\":true," +
            "\"AvailableQty\":20,\"Quantity\":{\"CartQuantity\":0},\"UnitPriceV2\":{\"Price\":\"40\",\"Unit\":\"/kg\"}}," +
            "\"VariantsBottomContainer\":{\"Heading\":{\"text\":\"Packs\"},\"PrimaryCta\":{\"Text\":\"Pick a pack\"}}," +
            "\"ProductMedia\":[{\"Image\":\"http://localhost/a.png\"},{\"Image\":\"http://localhost/b.png\"}]}}"
        const val CART_OK = "{\"response\":{\"CombinedCartCount\":3,\"Product\":{\"Id\":7,\"Name\":\"Spinach\"," +
            "\"Quantity\":{\"CartQuantity\":1}}}}"
    }
}
