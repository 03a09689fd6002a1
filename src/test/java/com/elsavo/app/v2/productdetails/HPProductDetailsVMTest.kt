/*
 * Drives HPProductDetailsVM directly, without views, against a MockWebServer whose dispatcher
 * records each path and body and answers the product details, rail and cart requests. The details
 * body and the cart reply are fields, so a test can swap them before the view model asks for them.
 * shownProduct builds the view model with action data for product 7, resumes it and waits for the
 * description; each test then reads the view model's LiveData values. The tests cover the first
 * load with its rails, adding the product and a rail card to the cart, and both kinds of refused
 * add.
 */
package com.elsavo.app.v2.productdetails

import android.os.Bundle
import android.os.Looper
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Product details v1: the product with its media, description and rails; its add-to-cart. */
@RunWith(AppHostRunner::class)
class HPProductDetailsVMTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * This is read on the dispatcher thread when a cart request arrives, so reassigning it before
     * a tap changes the next cart reply.
     */
    private var cartReply = MockResponse().setBody(CART_OK)
    /**
     * A test replaces this before calling shownProduct to change the product the server returns.
     */
    private var details = DETAILS

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("consumer/productDetail?") -> MockResponse().setBody(details)
                    path.contains("consumer/v2/rail?") -> MockResponse().setBody(RAIL)
                    path.contains("consumer/v3/cart") -> cartReply
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    /**
     * Returns only after productDescriptionEvent has a value. The tests then read productInfoEvent
     * without waiting again, relying on it being set by that point.
     */
    private fun shownProduct(): HPProductDetailsVM {
        val vm = HPProductDetailsVM(RuntimeEnvironment.getApplication())
        vm.initArguments(Bundle().apply { putString("KEY_ACTION_DATA", "{\"ProductId\":\"7\",\"Source\":\"listing\"}") })
        vm.resume()
        await { vm.productDescriptionEvent.value }
        return vm
    }

    /** Lets the main thread run, its clock moving on (the taps' waits pass), until a value comes. */
    private fun <T> await(value: () -> T?): T {
        // Up to 500 passes of 10 ms of looper time, so the 800 ms wait after a tap takes about 80
        // passes. It returns the first non-null value.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came; requests: $requests")
    }

    @Test
    fun theProductIsShownWithItsMediaDescriptionAndRails() {
        val vm = shownProduct()
        // The Source from the action data reaches the query as source=listing, alongside
        // productId=7.
        assertTrue(requests.any { it.first.contains("productId=7") && it.first.contains("source=listing") })
        val info = vm.productInfoEvent.value!!
        assertEquals("Spinach", info.product?.productName)
        assertTrue(info.addToCartState is HPAddToCartViewV2.CartState.IdealState)
        // DETAILS has two ProductMedia entries, so two media items are expected.
        assertEquals(2, vm.mediaLiveData.value?.size)
        val description = vm.productDescriptionEvent.value!!
        assertEquals("About Spinach", description.productDescription?.heading)
        // The rails come once the description's page has been laid out.
        assertNull(vm.widgetListEvent.value)
        // The test calls the callback itself to start the rail load.
        description.webPageProcessingCompletedCallback!!.invoke()
        // DETAILS has exactly one rail, so single() succeeds. Its Heading becomes headerText, and
        // RAIL's one Kale product becomes its only card.
        val rail = vm.widgetListEvent.value!!.single() as HPTelviDorWidgetConfig
        assertEquals("More greens", rail.headerText)
        assertEquals(1, rail.categoryList?.size)
        assertEquals(false, vm.loadingEvent.value)
    }

    @Test
    fun addToCartSendsTheAskedQuantityAndShowsTheServersCart() {
        val vm = shownProduct()
        // requiredQty is what the request's Quantity is expected to carry, as asserted below.
        vm.productInfoEvent.value!!.product!!.requiredQty = 2
        vm.onProductActionClick(HPAddToCartViewV2.Action.INCREMENT_CLICK(2), "CTA")
        // Taps wait 800 ms to settle before the cart is asked.
        val shown = await { vm.cartCountEvent.value }
        assertEquals(3, shown)
        val body = JsonParser.parseString(requests.last { it.first.contains("consumer/v3/cart") }.second).asJsonObject
        assertEquals(2, body["Quantity"].asInt)
        assertEquals(7, body["ProductId"].asInt)
        assertEquals("CTA", body["InputType"].asString)
        // The cart quantity of 2 is expected to come from CART_OK's reply.
        assertEquals(2, vm.productInfoEvent.value!!.product?.quantity?.cartQuantity)
        assertTrue(vm.productInfoEvent.value!!.addToCartState is HPAddToCartViewV2.CartState.ActiveState)
    }

    @Test
    fun aProductWithoutQuantityInfoIsAddedAndLeavesItsLoadingState() {
        // Removes the Quantity object so the product ends at AvailableQty 20. This exercises an
        // add for a product with no quantity info.
        details = DETAILS.replace(",\"Quantity\":{\"CartQuantity\":0}}", "}")
        val vm = shownProduct()
        vm.productInfoEvent.value!!.product!!.requiredQty = 1
        vm.onProductActionClick(HPAddToCartViewV2.Action.IDEAL_STATE_CLICK(1), "CTA")
        // The 3 is CART_OK's CombinedCartCount.
        assertEquals(3, await { vm.cartCountEvent.value })
        assertTrue(vm.productInfoEvent.value!!.addToCartState is HPAddToCartViewV2.CartState.ActiveState)
    }

    @Test
    fun aRailCardsAddToCartSendsItsProductAndUpdatesTheCard() {
        val vm = shownProduct()
        vm.productDescriptionEvent.value!!.webPageProcessingCompletedCallback!!.invoke()
        val rail = vm.widgetListEvent.value!!.single() as HPTelviDorWidgetConfig
        val card = rail.categoryList!!.single() as HPHorizontalProductWidgetConfig
        card.product!!.requiredQty = 1
        card.addToCartAction = HPAddToCartViewV2.Action.IDEAL_STATE_CLICK(1)
        // The reply is rewritten for product 8 with CartQuantity 1, so the card's update can be
        // told apart from the main product's CartQuantity of 2.
        cartReply = MockResponse().setBody(CART_OK.replace("\"Id\":7", "\"Id\":8").replace("\"CartQuantity\":2", "\"CartQuantity\":1"))
        vm.handleWidgetAction("ACTION_HORIZONTAL_ADD_ITEM_TO_CART", card)
        // The 3 is CombinedCartCount, which the rewrite leaves unchanged.
        assertEquals(3, await { vm.cartCountEvent.value })
        val body = JsonParser.parseString(requests.last { it.first.contains("consumer/v3/cart") }.second).asJsonObject
        assertEquals(8, body["ProductId"].asInt)
        assertEquals(1, body["Quantity"].asInt)
        assertEquals(1, card.product?.quantity?.cartQuantity)
        assertTrue(card.addToCartState is HPAddToCartViewV2.CartState.ActiveState)
    }

    @Test
    fun aRefusedAddShowsTheErrorAndAnAlternativeOpensTheCartError() {
        val vm = shownProduct()
        val product = vm.productInfoEvent.value!!.product!!
        // enteredCartQty is 0, and that is the value requiredQty is expected to fall back to after
        // the refusal.
        product.enteredCartQty = 0
        product.requiredQty = 5
        // A 400 reply with only an error message is expected to end up in errorEvent.
        cartReply = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Only 3 left\"}}")
        vm.onProductActionClick(HPAddToCartViewV2.Action.INPUT_BOX_DONE(5), "KEYBOARD")
        await { vm.errorEvent.value }
        // The asked quantity falls back to the one entered, and the stepper leaves its loading.
        assertEquals(0, vm.productInfoEvent.value!!.product?.requiredQty)
        assertTrue(vm.productInfoEvent.value!!.addToCartState is HPAddToCartViewV2.CartState.IdealState)

        // The second refusal carries an alternate product suggestion. The assertions below expect
        // a CART_ERROR redirection carrying that product, the nudge as the error message, and
        // product id 9.
        cartReply = MockResponse().setResponseCode(400).setBody(
            "{\"error\":{\"data\":{\"AlternateCartProductSuggestion\":{\"SearchQuery\":\"spinach\",\"ErrorNudge\":\"Try this\"," +
                "\"Product\":{\"Id\":9,\"Name\":\"Baby spinach\"}}}}}"
        )
        // Set again because the first refusal reset it to 0.
        vm.productInfoEvent.value!!.product!!.requiredQty = 5
        vm.onProductActionClick(HPAddToCartViewV2.Action.INPUT_BOX_DONE(5), "KEYBOARD")
        val redirection = await { vm.redirectionEvent.value }
        assertEquals("CART_ERROR", redirection.action)
        assertTrue(redirection.actionData!!.contains("Baby spinach"))
        assertEquals("Try this", vm.productInfoEvent.value!!.errorMessage)
        assertEquals(9, vm.productInfoEvent.value!!.product?.productId)
    }

    private companion object {
        const val DETAILS = "{\"response\":{\"Product\":{\"Id\":7,\"Name\":\"Spinach\",\"IsInStock\":true," +
            "\"AvailableQty\":20,\"Quantity\":{\"CartQuantity\":0}}," +
            "\"Description\":{\"Heading\":\"About Spinach\",\"DescriptionWithTags\":\"<p>Fresh</p>\"}," +
            "\"ProductMedia\":[{\"Image\":\"http://localhost/a.png\"},{\"Image\":\"http://localhost/b.png\"}]," +
            "\"Rails\":[{\"RailType\":\"Products\",\"Heading\":\"More greens\",\"Endpoint\":\"consumer/v2/rail?categoryId=3\"}]}}"
        const val RAIL = "{\"response\":{\"Products\":[{\"Id\":8,\"Name\":\"Kale\",\"IsInStock\":true," +
            "\"Quantity\":{\"CartQuantity\":0}}]}}"
        const val CART_OK = "{\"response\":{\"CombinedCartCount\":3,\"Product\":{\"Id\":7,\"Name\":\"Spinach\"," +
            "\"Quantity\":{\"CartQuantity\":2}}}}"
    }
}
