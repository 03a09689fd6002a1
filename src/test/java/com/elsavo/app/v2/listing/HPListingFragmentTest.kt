/*
 * Tests HPListingFragment inside a themed host activity, under a plain Application. The server
 * answers every request with 200: the categories for the listing path, the products field for the
 * Greens path, and an empty object otherwise. Each test adds the fragment with commitNow, passing
 * the endpoint as the "intent_api_endpoint" argument, then drains the main looper until the list
 * shows what it checks. products is a field so a test can change the product body before the
 * fragment asks for it.
 */
package com.elsavo.app.v2.listing

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPListingFragmentTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()
    /**
     * Read by the dispatcher when the request arrives, so it must be set before openListing.
     */
    private var products = PRODUCTS

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Unknown paths get 200 with "{}" here rather than a 404.
                return MockResponse().setBody(
                    when {
                        path.contains("/consumer/listing") -> CATEGORIES
                        path.contains("/consumer/greens") -> products
                        else -> "{}"
                    }
                )
            }
        }
        TestServer.start(server, user = null)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun openListing(): AppCompatActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val args = Bundle().apply { putString("intent_api_endpoint", "consumer/listing") }
        // commitNow runs the transaction at once, so the fragment and its view exist when
        // openListing returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HPListingFragment.newInstance(args))
            .commitNow()
        return activity
    }

    @Test
    fun theListingOpenedWithItsEndpointShowsTheProductsTheServerReturns() {
        val activity = openListing()
        val list = activity.findViewById<RecyclerView>(R.id.listingRv)
        val adapter = list.adapter as HPWidgetAdapter
        fun shownProducts() = adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>()
        // Polls for at most ten seconds; if no product arrives, the assertion below fails on an
        // empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (shownProducts().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // 7 is the Id of the only product in PRODUCTS.
        assertEquals(listOf(7), shownProducts().map { it.product?.productId })
    }

    @Test
    fun theListingsViewCanBeBuiltAgainAsOnComingBackFromTheBackStack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val args = Bundle().apply { putString("intent_api_endpoint", "consumer/listing") }
        val fragment = HPListingFragment.newInstance(args)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Detaching and attaching the same fragment instance destroys and rebuilds its view. The
        // check is that the rebuilt RecyclerView gets a layout manager again.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, fragment.view?.findViewById<RecyclerView>(R.id.listingRv)?.layoutManager != null)
    }

    @Test
    fun aProductWhoseCompositeCtaHasNoTextColourShowsItsText() {
        // Gives Spinach a BottomCompositeCTA with a Title and a Text but no colour field.
        products = PRODUCTS.replace("\"Name\":\"Spinach\"", "\"Name\":\"Spinach\",\"BottomCompositeCTA\":{\"Title\":\"Sold out\",\"Text\":\"See similar\"}")
        val activity = openListing()
        val list = activity.findViewById<RecyclerView>(R.id.listingRv)
        // The CTA view only exists once the product card is bound, so the lookup goes through
        // await rather than a single findViewById.
        val cta = await { list.findViewById<TextView>(R.id.compositeCtaHitv) }

        // The view must show the CTA's Text, not its Title.
        assertEquals("See similar", cta.text.toString())
    }

    private companion object {
        const val CATEGORIES = """{"response":{"Categories":[
            {"Id":1,"Name":"Veg","ProductsEndpoint":"consumer/veg",
             "SubCategories":[{"Id":11,"Name":"Greens","ProductsEndpoint":"consumer/greens"}]}]}}"""
        /**
         * One sub-category, Greens, with one product card and no next page.
         */
        const val PRODUCTS = """{"response":{"HasNextPage":false,"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":7,"Name":"Spinach"}}]}}"""
    }
}
