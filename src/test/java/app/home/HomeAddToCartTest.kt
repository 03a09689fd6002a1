/*
 * Drives home add-to-cart against a MockWebServer. The server serves one products rail and its
 * single product, and records the body of every cart call in sent. homeWithItsRail() loads home
 * through HomeViewModel, waits for the rails, calls refresh(), and takes the rail's single product
 * card; the tests hand that card to handleHorizontalAction. A successful answer is expected to set
 * the cart count and the card's cart quantity. A 400 shows the server's message and leaves both
 * unchanged. The third test goes through HomeFragment's rendered views instead, with native
 * graphics.
 */
package app.home

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.home2.HomeFragment
import app.telvidor.TelviDorConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.assertReadable
import com.evdara.app.findWithText
import com.evdara.app.tap
import com.evdara.app.viewWithText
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// Add-to-cart from a home product rail, as the rail's counter hands it to HomeViewModel.
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeAddToCartTest {

    /**
     * The theme is set before super.onCreate so the fragment's views inflate against AppTheme.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList is used because the dispatcher thread appends to it while the test
     * thread reads it.
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * The default cart answer gives a combined count of 3 and returns product 11 with a cart
     * quantity of 2. A test that wants a refusal replaces it before loading home.
     */
    private var cartAnswer = MockResponse().setBody(
        "{\"response\":{\"CombinedCartCount\":3,\"Product\":{\"Id\":11,\"Name\":\"Rice\",\"Quantity\":{\"CartQuantity\":2}}}}"
    )

    @Before
    fun serveTheHome() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    // Only the rails, rice rail and cart paths are served. Anything else gets a
                    // 404 with an empty JSON object.
                    path.contains("consumer/home/v2/rails") -> MockResponse().setBody(RAILS)
                    path.contains("consumer/rail/rice") -> MockResponse().setBody(PRODUCTS)
                    path.contains("consumer/v3/cart") -> {
                        // Only cart request bodies are recorded, so sent holds exactly the
                        // add-to-cart calls.
                        sent += request.body.readUtf8()
                        cartAnswer
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aRailsCounterPutsTheProductInTheCart() {
        val (home, card) = homeWithItsRail()
        // A requiredQty of 2 is expected to reach the server as "Quantity":2 alongside
        // "ProductId":11.
        card.product?.requiredQty = 2
        home.handleHorizontalAction("ACTION_HORIZONTAL_ADD_ITEM_TO_CART", card)

        // The count is expected to be the CombinedCartCount of 3 from the cart answer.
        assertEquals(3, await { home.getCount().value })
        assertTrue(sent.single().contains("\"Quantity\":2") && sent.single().contains("\"ProductId\":11"))
        // The card shows the server's product, with its cart quantity.
        assertEquals(2, card.product?.quantity?.cartQuantity)
    }

    @Test
    fun aRefusedAddShowsTheServersMessageAndKeepsTheCard() {
        // The answer is replaced before homeWithItsRail so that the refusal is already in place
        // for the cart call.
        cartAnswer = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Only 1 left\"}}")
        val (home, card) = homeWithItsRail()
        card.product?.requiredQty = 2
        home.handleHorizontalAction("ACTION_HORIZONTAL_ADD_ITEM_TO_CART", card)

        assertEquals("Only 1 left", await { home.getSnackbarMessage().value })
        // The card keeps the cart quantity of 0 that PRODUCTS gave it, and no count is ever
        // posted.
        assertEquals(0, card.product?.quantity?.cartQuantity)
        assertEquals(null, home.getCount().value)
    }

    @Test
    fun homesProductCardCanBeReadAndItsAddTapped() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment.newInstance(null)).commitNow()
        val screen = host.window.decorView
        // Waits until a view with the text "Rice" exists under the decor view, meaning the rail's
        // product card has been rendered.
        await { findWithText(screen, "Rice") }

        // The whole screen goes through assertReadable before the view showing "ADD" is tapped.
        assertReadable(screen)
        tap(viewWithText(screen, "ADD"))
        // The tap is expected to reach the server as a cart request for product 11.
        assertTrue(await { sent.firstOrNull() }.contains("\"ProductId\":11"))
    }

    private fun homeWithItsRail(): Pair<HomeViewModel, HorizontalProductWidgetConfig> {
        val home = HomeViewModel(RuntimeEnvironment.getApplication())
        home.reload()
        val measurer = await { home.horizontalItems.value }
        // The host hands the rails over once it has sized their cards.
        measurer.refresh()
        // RAILS holds a single Products rail, so single() finds one TelviDorConfig and, inside it,
        // one product card.
        val rail = measurer.products!!.filterIsInstance<TelviDorConfig>().single()
        return home to rail.categoryList!!.filterIsInstance<HorizontalProductWidgetConfig>().single()
    }

    private fun <T> await(read: () -> T?): T {
        // 800 rounds of 10 ms give 8 s on the looper's clock, well past that delay. The real 10 ms
        // sleep in each round lets the server thread answer.
        repeat(800) {
            // The counter's taps wait 800 ms on the main looper's clock before they are sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }

    private companion object {
        /**
         * The rail's Endpoint is the path on which the dispatcher serves PRODUCTS.
         */
        const val RAILS = "{\"response\":{\"Rails\":[{\"RailType\":\"Products\",\"Heading\":\"Staples\"," +
            "\"Endpoint\":\"consumer/rail/rice\"}]}}"
        /**
         * Product 11 comes with 9 available and none in the cart.
         */
        const val PRODUCTS = "{\"response\":{\"Products\":[{\"Id\":11,\"Name\":\"Rice\",\"AvailableQty\":9," +
            "\"Quantity\":{\"CartQuantity\":0}}]}}"
    }
}
