/*
 * Opens HPOrderDetailsActivityV3 against a MockWebServer whose dispatcher answers the
 * order-details path with ORDER and records bodies posted to productIssues. It returns 404 for
 * anything else. Config carrying the report-issue reasons is set before each test and cleared
 * after. One test pages through the ViewPager2 and checks texts on each tab's fragment; the other
 * walks the report-issue flow and reads the posted JSON. Both poll with await because the screen
 * loads asynchronously.
 */
package orderdetails

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.networking.AppContextHolder
import com.elsavo.app.v2.beans.ConfigResponse
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.utilities.GetConfigTask
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.assertReadable
import com.evdara.app.await
import com.evdara.app.findWithText
import com.evdara.app.tap
import com.evdara.app.texts
import com.evdara.app.viewWithText
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * An order's details as a person opens them from the orders tab: each of the four tabs shows its
 * part of the server's order, and an issue reported with an item goes to the server.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailsTabsAndIssueTest {

    /**
     * One server per test instance, started in setup and stopped in teardown.
     */
    private val server = MockWebServer()
    /**
     * The dispatcher adds issue bodies from the server's thread, and the test thread blocks on
     * poll until one arrives.
     */
    private val issues = LinkedBlockingQueue<String>()

    @Before
    fun pointTheAppAtTheServer() {
        // Set before the server starts, so app code that reads AppContextHolder finds the test
        // application.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Paths are matched by substring, so query parameters do not affect routing.
                request.path!!.contains("consumer/order/history/details") -> MockResponse().setBody(ORDER)
                // Each issue submission gets an empty response object, and its raw body is queued
                // for the test to parse.
                request.path!!.contains("consumer/ticket/productIssues") ->
                    MockResponse().setBody("{\"response\":{}}").also { issues.add(request.body.readUtf8()) }
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
        // The reasons come with the config that the tabs fetch at the start.
        GetConfigTask.setConfigResponse(Gson().fromJson(CONFIG, ConfigResponse::class.java))
    }

    @After
    fun stop() {
        // GetConfigTask holds the config on the class itself, so clearing it keeps the reasons
        // from carrying into other tests.
        GetConfigTask.setConfigResponse(null)
        TestServer.stop(server)
    }

    @Test
    fun eachTabShowsItsPartOfTheOrder() {
        val screen = open()
        val pager = screen.findViewById<ViewPager2>(R.id.orderDetailsVp)
        val pages = screen.supportFragmentManager.fragments.single().childFragmentManager
        // One pair per tab index from 0 to 3. The first text shows that the page has loaded; the
        // second must also be present on that page.
        listOf("Arrives 20 Dec, 6 AM - 9 AM" to "Wallet", "To Rao's Kitchen, Baner" to "Placed", "Onion" to "₹ 370",
            "Need help with this order?" to "1800 120 4455").forEachIndexed { tab, (first, second) ->
            pager.currentItem = tab
            // ViewPager2's FragmentStateAdapter tags each page f plus its item id. The page is
            // taken only once its view shows the first text.
            val page = await { pages.findFragmentByTag("f$tab")?.view?.takeIf { findWithText(it, first) != null } }
            viewWithText(page, second)
            assertReadable(screen.window.decorView)
        }
    }

    @Test
    fun anIssueWithAnItemGoesToTheServer() {
        val screen = open()
        val root = screen.window.decorView
        // The flow is Report an issue, tick the first shown item checkbox, Proceed, set the
        // quantity, pick a reason, Next, then Submit on the summary.
        tap(viewWithText(root, "Report an issue"))
        await { all(root).filterIsInstance<CheckBox>().firstOrNull { it.isShown } }.performClick()
        tap(viewWithText(root, "Proceed"))
        val quantity = await { screen.findViewById<EditText>(R.id.issueQtyEt) }
        // Quantity 2 exceeds the ordered and eligible quantity of 1 in ORDER, so the exceeded
        // error must show; 1 is within the limit.
        quantity.setText("2")
        viewWithText(root, screen.getString(R.string.issue_qty_exceeded_error))
        quantity.setText("1")
        screen.findViewById<View>(R.id.iss_select_reason_et).performClick()
        // The reasons open in a PopupWindow, found through the shadow application's latest popup.
        // Its first row is Damaged, the only reason in CONFIG, with Id 1.
        val reasons = all(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        reasons.performItemClick(reasons.getChildAt(0), 0, 0)
        // Next's white word stands on the colour that its CTA gives the container.
        val next = screen.findViewById<View>(R.id.nextCl)
        assertNotEquals(screen.findViewById<TextView>(R.id.iss_next_cta).currentTextColor, (next.background as GradientDrawable).color?.defaultColor)
        tap(next)
        // The summary step is recognised when the reason text and the Issue qty label are both
        // present.
        await { findWithText(root, "Damaged")?.takeIf { findWithText(root, "Issue qty:") != null } }
        tap(viewWithText(root, "Submit"))

        // Waits up to 10 seconds for the dispatcher to record the submitted body; if none arrives,
        // the null fails parsing.
        val issue = JsonParser.parseString(issues.poll(10, TimeUnit.SECONDS)).asJsonObject
        assertEquals("ORD7001", issue["OrderNumber"].asString)
        val item = issue["Issues"].asJsonArray.single().asJsonObject
        // ProductNumber 1001 comes from ORDER, quantity 1 from the typed text, and ReasonId 1 from
        // the picked reason.
        assertEquals(listOf(1001, 1, 1), listOf(item["ProductNumber"].asInt, item["IssueInQuantity"].asInt, item["ReasonId"].asInt))
    }

    /**
     * The theme is set on the activity before setup creates it. The screen counts as open once the
     * text Order ID: 7001 is shown.
     */
    private fun open(): HPOrderDetailsActivityV3 {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPOrderDetailsActivityV3::class.java)
            .putExtra("OrderId", "7001").putExtra("OrderNumber", "ORD7001")
        val controller = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        await { findWithText(screen.window.decorView, "Order ID: 7001") }
        return screen
    }

    /**
     * Lists each view before its descendants, depth first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private companion object {
        const val CONFIG = "{\"ReportIssueMeta\":{\"Reasons\":[{\"Id\":1,\"Text\":\"Damaged\"}]}}"
        // The single product has an ordered and eligible quantity of 1, which bounds the issue
        // quantity. The texts checked on the four tabs come from Header, OrderStatusHistory, the
        // product, PaymentDetailsV2 and ChatDetails.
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
