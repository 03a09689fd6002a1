package app.cart

import android.content.Context
import android.os.Looper
import android.provider.Settings
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import app.cart.summary.CartItemSummaryWidgetConfig
import app.core.WApplication
import com.evdara.app.AppHostRunner
import app.elsavo.utilities.SignedInUserStore
import app.emptycart.EmptyCartConfig
import app.widget.cartcategory.CartTalreTixConfig
import app.widgets.BaseConfig
import cart.widget.CartItemWidgetConfig
import com.elsavo.network.NetworkConstants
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
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "GET" && request.path!!.contains("consumer/v3/cart")) MockResponse().setBody(CART)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        val application = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}")
            .putString("signedInUserResponse", USER)
            .commit()
        // A phone has a device id (the requests' DeviceId header); Robolectric's device has none.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        WApplication.initialize(application)
        // The endpoints keep the base URL they first read, which may be another test's: the
        // server listens wherever they point.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server.start(InetAddress.getByName(base.host), base.port)
    }

    @After
    fun stop() {
        SignedInUserStore.clearSignedInUser()
        server.shutdown()
    }

    @Test
    fun theCartIsShownAsSummaryThenEachCategoryWithItsItemsOnceTheHostHasSizedIt() {
        val viewModel = CartViewModel2(RuntimeEnvironment.getApplication())

        viewModel.reloadCartItems()
        val measurer = awaitValue { viewModel.horizontalItems.value }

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
        assertEquals(3, viewModel.count.value)
    }

    private fun productIds(items: List<BaseConfig>) =
        items.filterIsInstance<CartItemWidgetConfig>().map { it.cartProduct?.productId }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the cart was never handed to the host")
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
        const val CART = "{\"response\":{\"Cart\":{\"CartCount\":3,\"Data\":[" +
            "{\"CategoryName\":\"Dairy\",\"Products\":[{\"Id\":11},{\"Id\":12}]}," +
            "{\"CategoryName\":\"Spices\",\"Products\":[{\"Id\":21}]}]}}}"
    }
}
