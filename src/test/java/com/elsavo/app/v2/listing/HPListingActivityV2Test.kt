/*
 * Drives HPListingActivityV2 end to end. A host activity runs RedirectionController with a
 * CATALOGUE action, and the intent it starts is used to build the listing screen. openTheListing
 * is the shared first step and returns only once a product card is in the screen's
 * HPWidgetAdapter. The tests then act through the screen's HPListingVM and check the requests by
 * draining MockWebServer's recorded requests. The server answers the categories endpoint, the
 * Greens sub-category's products and any PUT with a cart body.
 */
package com.elsavo.app.v2.listing

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
import com.google.gson.JsonParser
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPListingActivityV2Test {

    /**
     * A bare activity that sets the app theme before super.onCreate, used only as the context
     * RedirectionController starts the listing from.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.contains("consumer/listing") -> MockResponse().setBody(CATEGORIES)
                    path.contains("consumer/greens") -> MockResponse().setBody(PRODUCTS)
                    // Any PUT that matches neither path above gets CART, whatever its path.
                    request.method == "PUT" -> MockResponse().setBody(CART)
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

    /** Opens the listing as a CATALOGUE action opens it, and waits for its products. */
    private fun openTheListing(): Pair<HPListingActivityV2, HPWidgetAdapter> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The action's data names category 1 and sub-category 12, which is Greens in CATEGORIES,
        // and the categories endpoint.
        RedirectionController.redirectActionFromActivity(
            host,
            RedirectionController.RedirectionAction2(
                "CATALOGUE", """{"CategoryId":1,"SubCategoryId":12,"Endpoint":"consumer/listing"}"""
            )
        )
        // The host's shadow recorded the intent the redirection started; the check makes sure it
        // targets the listing screen before the intent is reused to build it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HPListingActivityV2::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(HPListingActivityV2::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val listing = controller.setup().get()
        val adapter = listing.findViewById<RecyclerView>(R.id.search_res_rv).adapter as HPWidgetAdapter
        // Each test starts with the listing's products already in the adapter.
        idleUntil { adapter.products().isNotEmpty() }
        return listing to adapter
    }

    /**
     * Only the product cards in currentList, skipping any other widget kinds.
     */
    private fun HPWidgetAdapter.products() = currentList.filterIsInstance<HPListingProductWidgetConfig>()

    @Test
    fun theCatalogueActionShowsItsCategorysProductsFromTheServer() {
        val (listing, adapter) = openTheListing()

        assertEquals(listOf(7), adapter.products().map { it.product?.productId })
        // "Veg" is the name of category 1, the CategoryId the action gave.
        assertEquals("Veg", listing.findViewById<TextView>(R.id.category_selector_text).text.toString())
        // The action's sub-category is the one whose products were asked for.
        val asked = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList()
        // takeRequest returns null once no request comes within a second, which ends the sequence.
        // asked therefore holds every path recorded so far, and one of them must be the Greens
        // products path.
        assertEquals(true, asked.any { it.contains("consumer/greens") })
    }

    @Test
    fun addingAListedProductSendsItsQuantityAndShowsTheCartsAnswer() {
        val (listing, adapter) = openTheListing()
        val card = adapter.products().single()
        // The quantity the PUT must carry is set on the card's own product before the action is
        // fired.
        card.product?.cartQuantity = 2

        // What the card's stepper hands the screen's view model.
        ViewModelProvider(listing).get(HPListingVM::class.java).handleWidgetAction("action_filter_add_to_cart_click", card)
        // The card started without AvailableQty; waiting for CART's 40 shows the cart response was
        // applied to the listed product.
        idleUntil { adapter.products().single().product?.availableQty == 40 }

        // The sequence ends when a one-second wait finds no request, so first throws if no PUT was
        // recorded.
        val put = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "PUT" }
        // The recorded body is read once, as UTF-8 JSON, to check the fields sent.
        val body = JsonParser.parseString(put.body.readUtf8()).asJsonObject
        assertEquals(2, body.get("Quantity").asInt)
        assertEquals(7, body.get("ProductId").asInt)
        assertEquals(40, adapter.products().single().product?.availableQty)
    }

    @Test
    fun tappingAListedProductOpensItsDetails() {
        val (listing, adapter) = openTheListing()
        val card = adapter.products().single()

        ViewModelProvider(listing).get(HPListingVM::class.java).handleWidgetAction("ACTION_LISTING_ITEM_CLICK", card)
        // Draining the main looper lets the click's navigation run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val started: Intent = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductDetailsActivity::class.java.name, started.component?.className)
        // The details screen gets the product as a JSON string in KEY_ACTION_DATA.
        val data = JsonParser.parseString(started.getStringExtra("KEY_ACTION_DATA")).asJsonObject
        assertEquals(7, data.get("ProductId").asInt)
    }

    private companion object {
        /**
         * Veg has two sub-categories, but only Greens' ProductsEndpoint is served, so products
         * appear only if sub-category 12 was the one asked for.
         */
        const val CATEGORIES = """{"response":{"Categories":[
            {"Id":1,"Name":"Veg","ProductsEndpoint":"consumer/veg",
             "SubCategories":[{"Id":11,"Name":"Roots","ProductsEndpoint":"consumer/roots"},
                              {"Id":12,"Name":"Greens","ProductsEndpoint":"consumer/greens"}]}]}}"""
        /**
         * HasNextPage is false and the product's Quantity is an empty object, so the card starts
         * with no cart quantity.
         */
        const val PRODUCTS = """{"response":{"HasNextPage":false,"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":7,"Name":"Spinach","Quantity":{}}}]}}"""
        /**
         * The cart's answer for product 7, with AvailableQty 40 and CartQuantity 2.
         */
        const val CART = """{"response":{"CombinedCartCount":2,"Product":{"Id":7,"Name":"Spinach","AvailableQty":40,
            "Quantity":{"CartQuantity":2}}}}"""
    }
}
