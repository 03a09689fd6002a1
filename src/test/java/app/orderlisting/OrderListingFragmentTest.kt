/*
 * Boots the app's main activity against a mock server, moves the home pager to the orders tab and
 * waits for its resumed order listing fragment. The tests then drive that screen: the list and
 * filter requests, paying a picked order's due amount, reorder with a missing order number or id,
 * start ordering on an empty list, and the toolbar's cart. The dispatcher records every path so
 * tests can check query parameters, and it answers from the tabs and orders fields, which a test
 * can change before showOrders. Network answers and UI updates arrive asynchronously, so each step
 * waits through await.
 */
package app.orderlisting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.filterorder.FilterOrderWidget
import app.navigation.tabs.TabsFragment
import app.zaltavan.popup.ZaltaVanActivity
import com.elsavo.app.v2.cart.HPCartActivityV2
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.texts
import com.google.gson.JsonParser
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The orders as the home tabs show them, when the server's only tab is the order history tab. */
@RunWith(AppHostRunner::class)
class OrderListingFragmentTest {

    private val server = MockWebServer()
    /**
     * A thread-safe list, since the dispatcher appends on the server's thread while the test
     * reads.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private var tabs = TABS
    private var orders = ORDERS

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path
                return when {
                    // The login's user and the outlet whose orders are listed.
                    path.contains("signInUser") -> MockResponse().setBody("{\"response\":{\"user\":{},\"outlet\":{\"id\":5}}}")
                    path.contains("home/tabs") -> MockResponse().setBody(tabs)
                    // The filter's answer has an order of its own, which the list before it does not show.
                    path.contains("filter=DUE") -> MockResponse().setBody(orders.replace("\"OrderId\":31", "\"OrderId\":32"))
                    // This branch comes after the filter one because a filtered path contains this
                    // text too, and when takes the first match.
                    path.contains("consumer/order/history?") -> MockResponse().setBody(orders)
                    path.contains("account/paymentoptions") -> MockResponse().setBody(OPTIONS)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theOrdersTabShowsTheServersOrderAndAFilterAsksForItsOrders() {
        val (_, root) = showOrders()
        // Waits until the list shows order 31 from the first answer.
        val row = await { root.findViewById<RecyclerView>(R.id.productsRv).takeIf { "Order ID: 31" in texts(it) } }
        // 200 is the order's PayableAmount; the texts go into the failure message.
        assertTrue(texts(row).toString(), texts(row).any { it.contains("200") })
        // outletId=5 is the outlet the sign-in answer returned.
        assertTrue(requests.toString(), requests.any { it.contains("consumer/order/history?") && it.contains("outletId=5") })

        val filters = root.findViewById<RecyclerView>(R.id.ordersList)
        val due = await { findView(filters) { it is TextView && it.text.toString() == "Payment due" } }
        // Walks up from the label to the FilterOrderWidget that holds it and clicks that.
        generateSequence(due) { it.parent as? View }.first { it is FilterOrderWidget }.performClick()

        await { requests.firstOrNull { it.contains("consumer/order/history?") && it.contains("filter=DUE") } }
        // Order 32 exists only in the filter's answer, so seeing it shows that the list took that
        // answer.
        await { root.findViewById<RecyclerView>(R.id.productsRv).takeIf { "Order ID: 32" in texts(it) } }
    }

    @Test
    fun payingAPickedOrdersDueAmountOpensTheOrderPayment() {
        val (activity, root) = showOrders()
        val list = await { root.findViewById<RecyclerView>(R.id.productsRv).takeIf { "Order ID: 31" in texts(it) } }

        // Ticking the order's payable amount should bring up the pay bar.
        list.findViewById<CheckBox>(R.id.payableAmountHcb).performClick()
        val payBar = root.findViewById<View>(R.id.hpPayNow)
        await { payBar.takeIf { it.visibility == View.VISIBLE } }
        payBar.findViewById<View>(R.id.stepper_layout).performClick()

        val payment = await {
            // Drains started activities until the payment one; an empty queue ends the sequence
            // with null, and await tries again.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ZaltaVanActivity::class.java.name }
        }
        assertEquals("order_history", payment.getStringExtra("source"))
        // The DATA extra is JSON whose orders array should hold only order A31.
        val orders = JsonParser.parseString(payment.getStringExtra("DATA")).asJsonObject["orders"].asJsonArray
        assertEquals("A31", orders.single().asJsonObject["orderNo"].asString)
        // The amount is the PayableAmount of 200, not the TotalPrice of 400.
        assertEquals(200.0, orders.single().asJsonObject["orderAmount"].asDouble, 0.0)
    }

    @Test
    fun reorderSendsTheOrdersIdEvenWithoutAnOrderNumber() {
        // Drops OrderNo, leaving OrderId 31.
        orders = ORDERS.replace("\"OrderNo\":\"A31\",", "")
        val (_, root) = showOrders()
        val list = await { root.findViewById<RecyclerView>(R.id.productsRv).takeIf { "Re-order" in texts(it) } }

        list.findViewById<View>(R.id.title17Hitv).performClick()

        // The reorder request must still go out.
        await { requests.firstOrNull { it.contains("consumer/orders/reorder") } }
    }

    @Test
    fun reorderingAnOrderWithoutAnIdTakesTheLoaderAway() {
        // Drops OrderId, leaving OrderNo A31.
        orders = ORDERS.replace("\"OrderId\":31,", "")
        val (activity, root) = showOrders()
        val list = await { root.findViewById<RecyclerView>(R.id.productsRv).takeIf { "Re-order" in texts(it) } }

        list.findViewById<View>(R.id.title17Hitv).performClick()

        // After the click the loader must be off, not left running.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, ViewModelProvider(activity).get(HPOrderListingVM::class.java).loading.value)
    }

    @Test
    fun startOrderingWithNoOrdersShowsTheHomeTab() {
        // Home first and orders second, so showOrders is asked for tab 1.
        tabs = "{\"response\":{\"Tabs\":[{\"Action\":{\"ActionType\":\"HOME\"}},{\"Action\":{\"ActionType\":\"ORDER_HISTORY\"}}]}}"
        // An empty order list, so the screen shows its action button.
        orders = "{\"response\":{\"ListOfOrderDetail\":[]}}"
        val (activity, root) = showOrders(tab = 1)
        await { root.findViewById<View>(R.id.actionButton).takeIf { it.isShown } }.performClick()
        // Item 0 is the home tab.
        await { pager(activity).takeIf { it.currentItem == 0 } }
    }

    @Test
    fun theToolbarsCartOpensTheCart() {
        val (activity, root) = showOrders()
        root.findViewById<View>(R.id.cartCl).performClick()
        // The cart starts at once, so no waiting is needed.
        assertEquals(HPCartActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun showOrders(tab: Int = 0): Pair<ElsavoActivity, View> {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ElsavoActivity::class.java, Intent(context, ElsavoActivity::class.java))
            .setup().get()
        // The activity is expected to hold just the tabs fragment.
        val tabs = activity.supportFragmentManager.fragments.single() as TabsFragment
        // Waits until the pager has an item at the wanted index, then jumps to it without
        // animation.
        await { pager(activity).takeIf { (it.adapter?.itemCount ?: 0) > tab } }.setCurrentItem(tab, false)
        val orders = await {
            // Only the resumed listing counts, as the pager may keep other pages created.
            tabs.childFragmentManager.fragments.filterIsInstance<OrderListingFragment>().firstOrNull { it.isResumed }
        }
        return activity to orders.requireView()
    }

    private fun pager(activity: ElsavoActivity) = findView(activity.window.decorView) { it is ViewPager2 } as ViewPager2

    /**
     * Depth-first search returning the first view that matches, or null.
     */
    private fun findView(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Up to 800 rounds of 20 ms on the main clock plus a 10 ms sleep; the failure message lists
     * every request.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(800) {
            // The pay action waits on the main thread's clock before it opens the payment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the orders tab never showed it; requests: $requests")
    }

    private companion object {
        const val TABS = "{\"response\":{\"Tabs\":[{\"Action\":{\"ActionType\":\"ORDER_HISTORY\"}}]}}"
        /**
         * One order with PayableAmount 200 against TotalPrice 400 and payment enabled. The ALL and
         * DUE types label the chips, and Payment due is the one the filter test taps.
         */
        const val ORDERS = "{\"response\":{\"ListOfOrderDetail\":[{\"OrderId\":31,\"OrderNo\":\"A31\",\"PayableAmount\":200.0," +
            "\"PaymentEnabled\":1,\"ProductCount\":3,\"TotalPrice\":400.0,\"CreationDatetime\":\"2026-12-01T10:00:00\"}]," +
            "\"ListOfOrderType\":[{\"Key\":\"ALL\",\"Value\":\"All\"},{\"Key\":\"DUE\",\"Value\":\"Payment due\"}]}}"
        const val OPTIONS = "{\"response\":{\"Wallet\":{\"TotalAmount\":500.0}}}"
    }
}
