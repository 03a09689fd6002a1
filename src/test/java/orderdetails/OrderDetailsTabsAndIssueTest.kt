package orderdetails

import android.os.Bundle
import android.os.Looper
import app.networking.AppContextHolder
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPWelveLiaItemWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An order's details as the order screen's view model loads them: its delivery, items and support
 * tabs from the server's order, and an issue reported for a delivered item.
 */
@RunWith(AppHostRunner::class)
class OrderDetailsTabsAndIssueTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Volatile
    private var order = ORDER

    @Before
    fun pointTheAppAtTheServer() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("consumer/order/history/details") -> MockResponse().setBody(order)
                    path.contains("consumer/ticket/productIssues") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theOrdersTabsShowItsDeliveryItemsAndIssues() {
        val viewModel = loaded()
        assertEquals(listOf("Summary", "Delivery", "Items (2)", "Support (1)"), viewModel.orderItems.value!!.map { it.title })

        viewModel.onDeliveryPageLoaded()
        assertEquals("Need help with this order?", viewModel.deliveryPage.value!!.helpText)
        viewModel.onItemsPageLoaded()
        assertTrue(viewModel.itemsPage.value != null)
        viewModel.onIssuesPageLoaded()
        assertFalse(viewModel.issuesPage.value!!.showEmptyState)

        // An order with no issues shows the support tab's empty state and no count.
        order = ORDER.replace(ISSUES, "{\"IssueDetails\":[]}")
        val quiet = loaded()
        assertEquals("Support ", quiet.orderItems.value!!.last().title)
        quiet.onIssuesPageLoaded()
        assertTrue(quiet.issuesPage.value!!.showEmptyState)
    }

    @Test
    fun anIssueForATickedItemIsSentWithItsQuantityAndReasonAndTheOrderReloads() {
        val viewModel = loaded()
        viewModel.buildReportIssueScreen()
        val rows = viewModel.reportIssueState.value!!.productConfigList!!.filterIsInstance<HPWelveLiaItemWidgetConfig>()
        // Only the item with an eligible quantity can be ticked.
        assertEquals(listOf(true, false), rows.map { it.isCbVisible })
        rows.first().isChecked = true

        viewModel.onWelveLiaProductsSelectedProceedClick()
        viewModel.loadReportIssueProduct(viewModel.selectedProductIndex.value!!)
        viewModel.onReportIssueProductQuantityEntered(2.0)
        viewModel.onReportIssueReasonSelected(Reason(3, "Damaged", false, false, null, true))
        viewModel.onReportIssueSummaryPageLoaded()
        assertEquals("1", viewModel.reportSummaryState.value!!.issueCount?.text)

        val loads = requests.count { it.first.contains("history/details") }
        viewModel.onReportIssueSummaryNextClick()
        val body = JsonParser.parseString(await { requests.firstOrNull { it.first.contains("productIssues") }?.second }).asJsonObject
        assertEquals("ORD-9", body["OrderNumber"].asString)
        val issue = body["Issues"].asJsonArray.single().asJsonObject
        assertEquals(501, issue["ProductNumber"].asInt)
        assertEquals(2.0, issue["IssueInQuantity"].asDouble, 0.0)
        assertEquals(3, issue["ReasonId"].asInt)
        await { requests.count { it.first.contains("history/details") }.takeIf { it > loads } }
    }

    private fun loaded(): OrderDetailsViewModel2 {
        val viewModel = OrderDetailsViewModel2(RuntimeEnvironment.getApplication())
        viewModel.readScreenSource(Bundle().apply { putString("OrderNumber", "ORD-9") })
        viewModel.resume()
        await { viewModel.orderItems.value }
        return viewModel
    }

    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the order never came")
    }

    private companion object {
        const val ISSUES = "{\"TotalIssueCount\":1,\"IssueDetails\":[{}]}"
        const val ORDER = "{\"response\":{\"OrderId\":1234,\"OrderNo\":\"ORD-9\",\"Status\":\"Delivered\"," +
            "\"ProductDetailsForOrderList\":[" +
            "{\"ProductId\":5,\"ProductNumber\":501,\"ProductName\":\"Rice\",\"IssueTypeEnum\":\"NON_PERISHABLE\"," +
            "\"DetailsV2\":{\"Eligible\":{\"Quantity\":4.0}}}," +
            "{\"ProductId\":6,\"ProductNumber\":601,\"ProductName\":\"Milk\",\"IssueTypeEnum\":\"NOT_ELIGIBLE\"}]," +
            "\"OrderStatusHistory\":[{\"Status\":\"Delivered\",\"IsComplete\":true}]," +
            "\"ChatDetails\":{\"Heading\":\"Need help with this order?\",\"CTA\":{\"Text\":\"1800 000 000\"}}," +
            "\"IssueHistory\":" + ISSUES + "}}"
    }
}
