/*
 * Loads a cart through CartViewModel2 from a MockWebServer. The server answers only GET requests
 * whose path contains the cart endpoint, and it returns a fixed cart of two categories and three
 * products. The test reloads the cart and polls until horizontalItems hands over the measurer. It
 * checks the config order and product ids the measurer carries, then calls refresh on it and
 * checks that cartItemsLiveData and count now reflect the same cart. The server is started through
 * TestServer before each test and stopped after it.
 */
package app.cart

import com.evdara.app.TestServer
import android.os.Looper
import app.cart.summary.CartItemSummaryWidgetConfig
import com.evdara.app.AppHostRunner
import app.emptycart.EmptyCartConfig
import app.widget.cartcategory.CartTalreTixConfig
import app.widgets.BaseConfig
import cart.widget.CartItemWidgetConfig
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
class CartViewModel2Test {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // Every other request gets a 404 with an empty JSON object, so calls other than the cart
        // load get an answer that holds no cart data.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "GET" && request.path!!.contains("consumer/v3/cart")) MockResponse().setBody(CART)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theCartIsShownAsSummaryThenEachCategoryWithItsItemsOnceTheHostHasSizedIt() {
        val viewModel = CartViewModel2(RuntimeEnvironment.getApplication())

        viewModel.reloadCartItems()
        val measurer = awaitValue { viewModel.horizontalItems.value }

        // Traced from CART: the summary comes first. Dairy gives a category config and items 11
        // and 12, Spices gives a category config and item 21, and EmptyCartConfig comes last.
        val expected = listOf(
            CartItemSummaryWidgetConfig::class, CartTalreTixConfig::class, CartItemWidgetConfig::class,
            CartItemWidgetConfig::class, CartTalreTixConfig::class, CartItemWidgetConfig::class,
            EmptyCartConfig::class
        )
        assertEquals(expected, measurer.products!!.map { it::class })
        assertEquals(listOf(11, 12, 21), productIds(measurer.products!!))
        // Until the host calls refresh, the list shows only the loading placeholders.
        assertTrue(viewModel.cartItemsLiveData.value!!.none { it is CartItemWidgetConfig })
        measurer.refresh()
        assertEquals(listOf(11, 12, 21), productIds(viewModel.cartItemsLiveData.value!!))
        // Matches CartCount 3 in the response, which is also the number of products across both
        // categories.
        assertEquals(3, viewModel.count.value)
    }

    private fun productIds(items: List<BaseConfig>) =
        items.filterIsInstance<CartItemWidgetConfig>().map { it.cartProduct?.productId }

    /**
     * Polls up to 500 times, draining the main looper and then sleeping 10 ms, so it waits roughly
     * five seconds before it fails; returns the first non-null value read.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the cart was never handed to the host")
    }

    private companion object {
        const val CART = "{\"response\":{\"Cart\":{\"CartCount\":3,\"Data\":[" +
            "{\"CategoryName\":\"Dairy\",\"Products\":[{\"Id\":11},{\"Id\":12}]}," +
            "{\"CategoryName\":\"Spices\",\"Products\":[{\"Id\":21}]}]}}}"
    }
}
