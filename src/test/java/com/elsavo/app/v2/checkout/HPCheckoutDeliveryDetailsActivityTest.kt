package com.elsavo.app.v2.checkout

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.ActionNavigator
import app.cart.CartViewModel2
import app.core.WApplication
import app.elsavo.utilities.SignedInUserStore
import com.elsavo.network.NetworkConstants
import com.evdara.app.AppHostRunner
import com.evdara.app.R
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
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

// Run under the app itself (ElsaVoApp), as the screens' requests and tracking need.
@RunWith(AppHostRunner::class)
class HPCheckoutDeliveryDetailsActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.contains("account/paymentoptions") -> MockResponse().setBody(PAYMENT_OPTIONS)
                    path.contains("consumer/v3/cart") -> MockResponse().setBody(CART)
                    path.contains("consumer/v3/checkout") -> MockResponse().setBody(CHECKOUT)
                    path.contains("consumer/outlet/status") && path.contains("source=checkout_dedt") ->
                        MockResponse().setBody(OUTLET_STATUS)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        val application = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}")
            .putString("signedInUserResponse", USER)
            .commit()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        WApplication.initialize(application)
        // The endpoints keep the base URL they first read, which may be another test's.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server.start(InetAddress.getByName(base.host), base.port)
    }

    @After
    fun stop() {
        SignedInUserStore.clearSignedInUser()
        server.shutdown()
    }

    @Test
    fun theCartsCheckoutOpensTheDeliveryDetailsWithWhatTheServerReturns() {
        val cart = CartViewModel2(RuntimeEnvironment.getApplication())
        cart.reloadCartItems()
        await { cart.count.value }
        cart.handleCheckoutClick()
        val request = await { cart.popupEvent.value }
        assertEquals("CHECKOUT_DELIVERY_DETAILS", request.type)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionNavigator.handleActivityAction(host, request)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HPCheckoutDeliveryDetailsActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPCheckoutDeliveryDetailsActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val root = controller.setup().get().window.decorView
        await { texts(root).takeIf { it.containsAll(listOf("Delivery on Friday", "Clear your dues by Monday")) } }
    }

    private fun <T> await(read: () -> T?): T {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("never came")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
        const val PAYMENT_OPTIONS = "{\"response\":{\"Wallet\":{\"TotalAmount\":0.0}}}"
        const val CART = "{\"response\":{\"Cart\":{\"CartCount\":1,\"Data\":[" +
            "{\"CategoryName\":\"Dairy\",\"Products\":[{\"Id\":11}]}]}}}"
        const val CHECKOUT = "{\"response\":{\"Cart\":{\"CartSummary\":{\"Total\":{\"PayableAmount\":500.0," +
            "\"ItemCount\":\"1\",\"DeliveryCount\":\"1\"}}," +
            "\"DataV2\":[{\"Heading\":\"Delivery on Friday\",\"Packages\":[]}]}}}"
        const val OUTLET_STATUS = "{\"response\":{\"message\":\"Clear your dues by Monday\"}}"
    }
}
