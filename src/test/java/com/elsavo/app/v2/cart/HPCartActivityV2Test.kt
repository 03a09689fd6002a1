/*
 * Checks the cart screen against a MockWebServer that returns cartBody for the cart path and an
 * empty object otherwise. Tests reach the screen through the CART action or build it directly,
 * then poll the main looper until the server's cart shows. They check what is drawn: a product
 * row, the empty state and its button, or the server's reason that checkout is blocked. cartBody
 * is a field, so a test can replace it before the screen asks for the cart, and native graphics
 * mode gives real layout and text measuring, which the size checks rely on.
 */
package com.elsavo.app.v2.cart

import com.evdara.app.TestServer
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import com.evdara.app.AppHostRunner
import com.evdara.app.assertReadable
import com.evdara.app.viewWithText
import com.evdara.app.findWithText
import com.evdara.app.tap
import app.widgets.ConfigAdapter
import cart.widget.CartItemWidgetConfig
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Run under the app itself (ElsaVoApp), which starts what a request's failure log and the
// screen's tracking go through.
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HPCartActivityV2Test {

    /**
     * A host for starting the CART action from an ordinary AppCompat screen.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate so AppCompat has its theme when it
            // builds the window.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()
    /**
     * Read at request time, so changing it before building the screen changes the cart returned.
     */
    private var cartBody = CART

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setBody(if (request.path!!.contains("consumer/v3/cart")) cartBody else "{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theCartActionOpensTheCartScreenWhichShowsTheServersCart() {
        val home = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        // The action's first param becomes the source extra.
        ActionNavigator.handleActivityAction(home, ActionNavigator.ActionRequest("CART", params = arrayOf("home")))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(HPCartActivityV2::class.java.name, intent.component?.className)
        assertEquals("home", intent.getStringExtra("source"))

        // Builds the cart from the very intent the action started.
        val cart = Robolectric.buildActivity(HPCartActivityV2::class.java, intent).setup().get()
        val adapter = cart.findViewById<RecyclerView>(R.id.cart_items_list).adapter as ConfigAdapter
        fun shownProducts() = adapter.currentList.filterIsInstance<CartItemWidgetConfig>()
        // Polls for up to ten seconds, idling the main looper and sleeping 20 ms so the network
        // reply can be posted; the assertions below report if it never came.
        val deadline = System.currentTimeMillis() + 10_000
        while (shownProducts().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // One product named Spinach, as in CART.
        assertEquals(listOf("Spinach"), shownProducts().map { it.cartProduct?.name })
        assertReadable(cart.window.decorView)
        // The header names the screen.
        assertTrue(viewWithText(cart.window.decorView, "Cart").isShown)
        // The items start on the first screen: views that nothing fills take no room above them.
        val spinach = viewWithText(cart.window.decorView, "Spinach")
        val box = Rect()
        // The visible part is as tall as the view, so the row is not clipped at the top or bottom.
        assertTrue(spinach.getGlobalVisibleRect(box) && box.height() == spinach.height)
        // Its stepper shows the count whole between minus and plus (which assertReadable finds tappable).
        val count = cart.findViewById<TextView>(R.id.inputEt)
        // The count shows CartQuantity 2, and its visible width fits the measured text.
        assertTrue(count.text.toString() == "2" && count.getGlobalVisibleRect(box) && box.width() >= count.paint.measureText("2"))
    }

    @Test
    fun anEmptyCartSaysSoAndItsButtonClosesTheScreen() {
        // CartCount 0 and no data.
        cartBody = """{"response":{"Cart":{"CartCount":0,"Data":[]}}}"""
        val cart = Robolectric.buildActivity(HPCartActivityV2::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // findWithText can return null, hence the != true check.
        while (findWithText(cart.window.decorView, "Start ordering")?.isShown != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(viewWithText(cart.window.decorView, "Nothing to show here yet.").isShown)
        assertReadable(cart.window.decorView)
        tap(viewWithText(cart.window.decorView, "Start ordering"))
        // The empty state's button closes the screen.
        assertTrue(cart.isFinishing)
    }

    @Test
    fun aCartThatCannotCheckOutShowsTheServersReason() {
        // EnableCheckout is false, with a CheckoutMessage.
        cartBody = """{"response":{"Cart":{"CartCount":1,"CartSummary":{"Total":{"EnableCheckout":false,"CheckoutMessage":"Add items worth 200 more to order"}},"Data":[
            {"CategoryName":"Veg","Products":[{"Id":7,"Name":"Spinach","Quantity":{"CartQuantity":2},"AvailableQty":9}]}]}}}"""
        val cart = Robolectric.buildActivity(HPCartActivityV2::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (findWithText(cart.window.decorView, "Add items worth 200 more to order") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the text appears, so its view is laid out before isShown is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewWithText(cart.window.decorView, "Add items worth 200 more to order").isShown)
    }

    private companion object {
        /**
         * One category with one product: quantity 2, with 9 available.
         */
        const val CART = """{"response":{"Cart":{"CartCount":1,"Data":[
            {"CategoryName":"Veg","Products":[{"Id":7,"Name":"Spinach","Quantity":{"CartQuantity":2},"AvailableQty":9}]}]}}}"""
    }
}
