/*
 * Sends an "ORDER" action from a bare host activity and checks that it starts
 * HPOrderDetailsActivityV3. It then launches that intent and checks the details request path and
 * the header built from the server's reply. The server holds one queued response, so the first
 * request the details screen makes gets ORDER, and awaitText steps the main looper until the
 * header has text.
 */
package com.elsavo.app.v2.orderdetails

import com.evdara.app.TestServer
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.ActionNavigator
import app.networking.AppContextHolder
import com.evdara.app.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPOrderDetailsActivityV3Test {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        // What the app's start sets; the summary tab reads its strings through it.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        TestServer.start(server, null)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theOrderActionOpensTheDetailsWhichShowTheOrderTheServerReturns() {
        // The response is queued before anything runs, so the first request the screen sends is
        // answered with ORDER.
        server.enqueue(MockResponse().setBody(ORDER))
        val orders = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // What the order list's click sends.
        ActionNavigator.handleActivityAction(
            orders, ActionNavigator.ActionRequest("ORDER", "{\"OrderNumber\":\"ORD-9\"}")
        )
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is launched by hand below.
        val intent = shadowOf(orders).nextStartedActivity
        assertEquals(HPOrderDetailsActivityV3::class.java.name, intent.component?.className)

        // The intent is reused as is, so the details screen gets exactly what the action put in
        // it.
        val controller = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val header = awaitText { activity.findViewById<TextView>(R.id.headerTextHptv)?.text?.toString() }

        // The orderNumber query value is the action's OrderNumber, "ORD-9".
        assertEquals("/consumer/order/history/details?orderNumber=ORD-9", server.takeRequest().path)
        // The header is built from OrderId 1234 in ORDER.
        assertEquals("Order ID: 1234", header)
    }

    /**
     * Each of the 200 rounds idles the main looper for 50 ms and sleeps 10 ms, allowing 10 s of
     * looper time in all; null or blank text counts as not ready yet.
     */
    private fun awaitText(read: () -> String?): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.takeIf { it.isNotBlank() }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the order details never came")
    }

    private companion object {
        const val ORDER = "{\"response\":{\"OrderId\":1234,\"OrderNo\":\"ORD-9\"," +
            "\"ProductDetailsForOrderList\":[{\"ProductId\":5,\"ProductName\":\"Rice\"}]}}"
    }
}
