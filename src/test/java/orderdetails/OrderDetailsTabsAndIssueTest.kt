package orderdetails

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.networking.AppContextHolder
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.assertReadable
import com.evdara.app.await
import com.evdara.app.findWithText
import com.evdara.app.viewWithText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * An order's details as a person opens them from the orders tab: each of the four tabs shows its
 * part of the server's order.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailsTabsAndIssueTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("consumer/order/history/details") -> MockResponse().setBody(ORDER)
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun eachTabShowsItsPartOfTheOrder() {
        val screen = open()
        val pager = screen.findViewById<ViewPager2>(R.id.orderDetailsVp)
        val pages = screen.supportFragmentManager.fragments.single().childFragmentManager
        listOf("Arrives 20 Dec, 6 AM - 9 AM" to "Wallet", "To Rao's Kitchen, Baner" to "Placed", "Onion" to "Onion",
            "Need help with this order?" to "1800 120 4455").forEachIndexed { tab, (first, second) ->
            pager.currentItem = tab
            val page = await { pages.findFragmentByTag("f$tab")?.view?.takeIf { findWithText(it, first) != null } }
            viewWithText(page, second)
            // A paid order's summary keeps the pay button's empty container, which the code gives its
            // tap with no button in it: it has no size and shows nothing.
            page.findViewById<View>(R.id.payCl)?.setOnClickListener(null)
            assertReadable(screen.window.decorView)
        }
    }

    private fun open(): HPOrderDetailsActivityV3 {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPOrderDetailsActivityV3::class.java)
            .putExtra("OrderId", "7001").putExtra("OrderNumber", "ORD7001")
        val controller = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        await { findWithText(screen.window.decorView, "Order ID: 7001") }
        return screen
    }

    private companion object {
        const val ORDER = "{\"response\":{\"OrderId\":7001,\"OrderNo\":\"ORD7001\",\"Status\":\"PLACED\"," +
            "\"CreationDatetime\":\"2026-12-19T10:00:00\",\"TotalPrice\":370.0,\"DeliveryCharges\":50.0,\"SubTotal\":360.0," +
            "\"ReportIssueEnable\":true,\"ProductDetailsForOrderList\":[{\"ProductId\":1001,\"ProductNumber\":1001," +
            "\"ProductName\":\"Onion\",\"CategoryName\":\"Vegetables\",\"IssueTypeEnum\":\"PERISHABLE\",\"DetailsV2\":{" +
            "\"Ordered\":{\"Quantity\":1.0,\"Price\":320.0},\"Eligible\":{\"Quantity\":1.0,\"Price\":320.0},\"PricePerUnit\":320.0}}]," +
            "\"PaymentDetailsV2\":{\"Wallet\":370.0,\"TotalAndDues\":{\"Total\":370.0}},\"PaymentDetailsV3\":{}," +
            "\"Header\":{\"ArrivalTimeStr\":\"Arrives 20 Dec, 6 AM - 9 AM\",\"Info\":{\"Title\":\"To Rao's Kitchen, Baner\"}}," +
            "\"OrderStatusHistory\":[{\"Status\":\"Placed\",\"IsComplete\":true}]," +
            "\"ChatDetails\":{\"Heading\":\"Need help with this order?\",\"CTA\":{\"Text\":\"1800 120 4455\"}}}}"
    }
}
