/*
 * Opens HPStoreActivity with an Endpoint extra and checks it against a MockWebServer. The server
 * serves a store page only for consumer/store/7 and answers every other path with a 500. One test
 * sees the page's product widgets and toolbar title. The other opens store 8 and sees a retry
 * fragment inside HPStoreFragment with an empty list. Both tests wait with idleUntil because the
 * page arrives on the server's thread.
 */
package com.elsavo.app.v2.store

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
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

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPStoreActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // Any path other than store 7 gets a 500, which is how the second test makes the load
            // fail.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/store/7")) MockResponse().setBody(STORE)
                else MockResponse().setResponseCode(500).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun open(endpoint: String): HPStoreActivity {
        // The screen reads which store to load from the Endpoint extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), HPStoreActivity::class.java).putExtra("Endpoint", endpoint)
        val controller = Robolectric.buildActivity(HPStoreActivity::class.java, intent)
        // Themed before setup() so that onCreate inflates with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun theStoreShowsItsToolbarTitleAndProductsFromTheServer() {
        val store = open("consumer/store/7")
        val adapter = store.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter
        val title = store.findViewById<TextView>(R.id.titleText)
        // The page's widgets are posted before its toolbar.
        idleUntil { adapter.currentList.isNotEmpty() && title.text.isNotEmpty() }

        // The single HP_WIDGET_PRODUCT_CARD_4 section, with Id 3, becomes one listing product.
        assertEquals(listOf(3), adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>().map { it.product?.productId })
        assertEquals("Fresh store", title.text.toString())
    }

    @Test
    fun aStoreThatFailsToLoadOffersARetry() {
        val store = open("consumer/store/8")
        // The fragment is looked up by its tag, and !! fails the test at once if the activity did
        // not add it.
        val fragment = store.supportFragmentManager.findFragmentByTag("HPStoreFragment")!!
        // The retry view is a child fragment of the store fragment, so the child manager is the
        // one searched.
        idleUntil { fragment.childFragmentManager.findFragmentByTag("HPRetryView") != null }

        assertTrue(fragment.childFragmentManager.findFragmentByTag("HPRetryView") != null)
        assertTrue((store.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter).currentList.isEmpty())
    }

    private companion object {
        const val STORE = """{"response":{"Toolbar":{"ExpandedState":{"Title":{"text":"Fresh store"}}},
            "Sections":[{"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":3,"Name":"Milk"}}]}}"""
    }
}
