package com.elsavo.app.v2.checkout

import com.evdara.app.TestServer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.ActionNavigator
import app.cart.CartViewModel2
import com.evdara.app.AppHostRunner
import com.evdara.app.R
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
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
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
        const val PAYMENT_OPTIONS = "{\"response\":{\"Wallet\":{\"TotalAmount\":0.0}}}"
        const val CART = "{\"response\":{\"Cart\":{\"CartCount\":1,\"Data\":[" +
            "{\"CategoryName\":\"Dairy\",\"Products\":[{\"Id\":11}]}]}}}"
        const val CHECKOUT = "{\"response\":{\"Cart\":{\"CartSummary\":{\"Total\":{\"PayableAmount\":500.0," +
            "\"ItemCount\":\"1\",\"DeliveryCount\":\"1\"}}," +
            "\"DataV2\":[{\"Heading\":\"Delivery on Friday\",\"Packages\":[]}]}}}"
        const val OUTLET_STATUS = "{\"response\":{\"message\":\"Clear your dues by Monday\"}}"
    }
}
