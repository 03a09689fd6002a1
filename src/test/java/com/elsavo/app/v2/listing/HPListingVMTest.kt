/*
 * Tests HPListingVM directly against a server that records every request path, fails any page-2
 * request with a 500, and otherwise serves the categories and the Greens products. The view model
 * gets its endpoint through initArguments before resume, which loads the categories and then the
 * first sub-category's first page. The tests observe listingLiveData and errorEvent and drain the
 * main looper until the expected list appears. products is a field so a test can switch
 * HasNextPage before the first request.
 */
package com.elsavo.app.v2.listing

import android.os.Bundle
import android.os.Looper
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpproductrequest.HPProductRequestWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.evdara.app.idleUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPListingVMTest {

    private val server = MockWebServer()
    /**
     * The dispatcher adds paths on MockWebServer's thread while the test reads them, so a
     * copy-on-write list holds them.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private var products = PRODUCTS

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                paths.add(path)
                // Checked before the path rules, so page 2 of any endpoint fails.
                if (path.contains("pageNo=2")) return MockResponse().setResponseCode(500).setBody("{}")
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

    @Test
    fun resumeShowsTheFirstSubCategorysProductsAndEndsTheLastPageWithTheRequestCard() {
        val vm = HPListingVM<HPListingRepository, HPListingInteractor>(RuntimeEnvironment.getApplication())
        var shown: List<HPWidgetConfig>? = null
        vm.listingLiveData.observeForever { widgets ->
            if (widgets.any { it is HPListingProductWidgetConfig }) shown = widgets
        }

        // The endpoint must be in place before resume starts loading.
        vm.initArguments(Bundle().apply { putString("intent_api_endpoint", "consumer/listing") })
        vm.resume()
        val deadline = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val widgets = shown
        assertNotNull(widgets)
        assertEquals(listOf(7), widgets!!.filterIsInstance<HPListingProductWidgetConfig>().map { it.product?.productId })
        // HasNextPage false: no more pages, so the product-request card closes the list.
        assertTrue(widgets.last() is HPProductRequestWidgetConfig)
        // Greens is the only sub-category of Veg, the first category, and its first page must have
        // been requested.
        assertTrue(paths.any { it.contains("/consumer/greens") && it.contains("pageNo=1") })
    }

    @Test
    fun aFailedNextPageTakesItsLoaderAwayAgain() {
        // "false" appears in PRODUCTS only as HasNextPage, so this makes the first page report
        // that more pages exist.
        products = PRODUCTS.replace("false", "true")
        val vm = HPListingVM<HPListingRepository, HPListingInteractor>(RuntimeEnvironment.getApplication())
        vm.initArguments(Bundle().apply { putString("intent_api_endpoint", "consumer/listing") })
        vm.resume()
        awaitUntil { vm.listingLiveData.value.orEmpty().any { it is HPListingProductWidgetConfig } }

        var failed = false
        vm.errorEvent.observeForever { failed = true }
        // Asks for page 2, which the dispatcher answers with a 500.
        vm.updateUIAndLoadMoreProducts(2)
        // Both must hold: the error was posted and no shimmer loader is left in the list.
        idleUntil { failed && vm.listingLiveData.value.orEmpty().none { it is HPShimmerWidgetConfig } }

        // Every widget is mapped, with non-products becoming null. A leftover shimmer or an extra
        // card would make the result [7, null] and fail.
        assertEquals(listOf(7), vm.listingLiveData.value.orEmpty().map { (it as? HPListingProductWidgetConfig)?.product?.productId })
    }

    private companion object {
        /**
         * Fruit's endpoint is answered with "{}"; products show only if Veg's Greens is the one
         * loaded.
         */
        const val CATEGORIES = """{"response":{"Categories":[
            {"Id":1,"Name":"Veg","ProductsEndpoint":"consumer/veg",
             "SubCategories":[{"Id":11,"Name":"Greens","ProductsEndpoint":"consumer/greens"}]},
            {"Id":2,"Name":"Fruit","ProductsEndpoint":"consumer/fruit"}]}}"""
        const val PRODUCTS = """{"response":{"HasNextPage":false,"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":7,"Name":"Spinach"}}]}}"""
    }
}
