/*
 * Tests for HPCartProductCheckPopup, which loads its content from the endpoint named in its JSON
 * argument and lists the cart's products by category with check boxes. On Move it posts the picked
 * product ids to the endpoint named in the CTA's action. The server's returned action goes back to
 * the opener as a parcelable fragment result under "fragment_move_result_request_key", and then
 * the sheet dismisses. The dispatcher records every request and serves cartAnswer for the check,
 * which the second test swaps for a 500 before showing the sheet. await polls the main looper
 * until its reader gives something other than null or false.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2TalreTixConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The cart product check: the cart's categories from its endpoint, the default pick and the move sent with the picked ids. */
@RunWith(AppHostRunner::class)
class HPCartProductCheckPopupTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * The dispatcher reads this on each request, so a test that changes it must do so before show,
     * because the sheet asks for the cart as it opens.
     */
    private var cartAnswer = MockResponse().setBody(CART)

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recording comes before routing, so requests.last() is the latest call of any
                // kind, including 404s.
                requests += request
                val path = request.path!!
                return when {
                    path.contains("consumer/cart/check") -> cartAnswer
                    path.contains("consumer/cart/move") -> MockResponse().setBody(MOVED)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theSheetShowsTheCartAndMovesTheDefaultPick() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var moved: CTAAction? = null
        // The listener is registered before show so the result set on Move reaches the activity,
        // its lifecycle owner.
        activity.supportFragmentManager.setFragmentResultListener("fragment_move_result_request_key", activity) { _, bundle ->
            moved = bundle.getParcelable("fragment_move_result_data_key")
        }
        val sheet = show(activity)
        val root = sheet.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The category appears only once the check answer has reached the adapter; await returns
        // the first category config.
        val category = await {
            (list.adapter as HPWidgetAdapter).currentList.filterIsInstance<HPCartV2TalreTixConfig>().firstOrNull()
        }
        val products = category.getProductList()!!.filterIsInstance<HPCartV2ItemCbWidgetConfig>()
        assertEquals(listOf(1, 2), products.map { it.cartProduct?.productId })
        assertEquals(listOf(false, false), products.map { it.isSelected })
        assertEquals("Move to my list", root.findViewById<TextView>(R.id.titleView).text.toString())
        val move = root.findViewById<TextView>(R.id.primaryButton)
        assertEquals("Move", move.text.toString())
        // Move starts disabled because no product starts selected.
        assertFalse(move.isEnabled)

        // The secondary button picks the products that may move; Move sends their ids with the CTA's body.
        root.findViewById<TextView>(R.id.secondaryButton).performClick()
        // The secondary button picks only Milk, whose MovementEnabled is true, and leaves Curd
        // out, as the "[1]" body below confirms.
        assertTrue(move.isEnabled)
        move.performClick()
        await { moved }
        // The result is set only after the move answer arrives, so the move POST is the last
        // request recorded.
        val post = requests.last()
        assertEquals("POST", post.method)
        val body = JsonParser.parseString(post.body.readUtf8()).asJsonObject
        // ProductIds holds only 1, and Source "cart" comes from the Body of the CTA's action.
        assertEquals("[1]", body["ProductIds"].toString())
        assertEquals("cart", body["Source"].asString)
        // "CART" is the ActionType of the action in MOVED.
        assertEquals("CART", moved!!.actionType)
        // Idling lets the dismiss transaction complete before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(HPCartProductCheckPopup.getTag()))
    }

    @Test
    fun aRefusedCartClosesTheSheetWithNoResult() {
        // A 500 for the check makes the sheet close without sending a result.
        cartAnswer = MockResponse().setResponseCode(500).setBody("{}")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answered = false
        activity.supportFragmentManager.setFragmentResultListener("fragment_move_result_request_key", activity) { _, _ ->
            answered = true
        }
        show(activity)
        await { activity.supportFragmentManager.findFragmentByTag(HPCartProductCheckPopup.getTag()) == null }
        assertFalse(answered)
    }

    private fun show(activity: FragmentActivity): HPCartProductCheckPopup {
        HPCartProductCheckPopup.newInstance(DATA).show(activity.supportFragmentManager, HPCartProductCheckPopup.getTag())
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(HPCartProductCheckPopup.getTag()) as HPCartProductCheckPopup
    }

    /**
     * Polls up to 300 rounds, each idling the looper 100 ms and sleeping 10 ms, and throws if
     * nothing arrives.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // takeIf treats a Boolean false like null, so the same helper can wait on a condition
            // or on a value.
            read()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet never showed it")
    }

    private companion object {
        /**
         * DATA names the check endpoint and GET, which the sheet calls when it opens.
         */
        const val DATA = "{\"Endpoint\":\"consumer/cart/check\",\"Method\":\"GET\"}"
        const val CART = "{\"response\":{\"Title\":\"Move to my list\",\"Cart\":{\"CartData\":[{\"Category\":\"Dairy\"," +
            "\"Heading\":\"Dairy\",\"Products\":[{\"Id\":1,\"Name\":\"Milk\",\"MovementEnabled\":true}," +
            "{\"Id\":2,\"Name\":\"Curd\",\"MovementEnabled\":false}]}]}," +
            "\"CTA\":{\"Text\":\"Move\",\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":" +
            "{\"Endpoint\":\"consumer/cart/move\",\"Method\":\"POST\",\"Body\":{\"Source\":\"cart\"}}}}," +
            "\"SecondaryCTA\":{\"Text\":\"Select all\"}}}"
        const val MOVED = "{\"response\":{\"Action\":{\"ActionType\":\"CART\",\"ActionData\":{}}}}"
    }
}
