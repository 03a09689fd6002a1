/*
 * Parses orders with Gson and checks the tabs that buildSections derives. A cancelled order gets
 * only Summary and Items, a delivered one also gets Delivery and Support, and the counts in the
 * names come from the item list and the issue details.
 */
package app.model2

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderedItemDetailsResponseTest {

    private fun order(json: String) = Gson().fromJson(json, OrderedItemDetailsResponse::class.java)

    @Test
    fun aCancelledOrderHasNoDeliveryOrSupportTab() {
        val tabs = order("""{"OrderId":7,"Status":"Cancelled","ProductDetailsForOrderList":[{},{}]}""")
            .buildSections()

        // The two empty product objects give the 2 in Items (2).
        assertEquals(listOf("Summary", "Items (2)"), tabs.map { it.name })
    }

    @Test
    fun eachTabReadsBackItsPartOfTheOrder() {
        val tabs = order("""{"OrderId":7,"Status":"Delivered","IssueHistory":{"IssueDetails":[{},{}]}}""")
            .buildSections()

        assertEquals(listOf("Summary", "Delivery", "Items (0)", "Support (2)"), tabs.map { it.name })
        // parseTab gives each tab its typed part: the summary wraps the whole response, and
        // support wraps its issue history.
        val summary = tabs[0].parseTab() as OrderDetails2.OrderedItemDetails
        assertEquals(7, summary.orderedItemDetailsResponse.orderId)
        val support = tabs[3].parseTab() as OrderDetails2.OrderIssue
        assertEquals(2, support.issueHistory?.issueDetailList?.size)
    }
}
