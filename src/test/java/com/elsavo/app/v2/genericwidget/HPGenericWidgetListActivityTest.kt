/*
 * Tests the generic widget list screen, opened with a JSON string in its intent extra, against a
 * mock server that serves a one-product page for consumer/page/deals. The tests cover a page
 * fetched from its Endpoint with its toolbar title, a page whose Sections come in the extra so
 * that no request is made, and a bottom container whose button must get a width. products waits
 * for the adapter to fill and reads back the product ids.
 */
package com.elsavo.app.v2.genericwidget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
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

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPGenericWidgetListActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/page/deals")) MockResponse().setBody(PAGE)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun open(data: String): HPGenericWidgetListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPGenericWidgetListActivity::class.java)
            .putExtra("intent_generic_widget_list_data", data)
        val controller = Robolectric.buildActivity(HPGenericWidgetListActivity::class.java, intent)
        // The theme is set before setup, so it is in place when onCreate inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Idles the main looper up to 1000 times with 10 ms sleeps until the adapter's list is not
     * empty, then maps product-card configs to their product ids. On timeout it returns an empty
     * list, which fails the caller's assert.
     */
    private fun products(screen: HPGenericWidgetListActivity): List<Int?> {
        val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.currentList.isNotEmpty()) break
            Thread.sleep(10)
        }
        return adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>().map { it.product?.productId }
    }

    @Test
    fun aPageWithoutSectionsShowsTheWidgetsAndToolbarItsEndpointServes() {
        val screen = open("""{"Endpoint":"consumer/page/deals","Source":"deals"}""")

        // SECTION's Id, 9, becomes the product's id, and the title comes from the page's ToolBar.
        assertEquals(listOf(9), products(screen))
        assertEquals("Deals", screen.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aPageThatCarriesItsSectionsShowsThemWithoutAsking() {
        val screen = open("""{"Endpoint":"consumer/page/deals","Sections":[$SECTION]}""")

        assertEquals(listOf(9), products(screen))
        // Sections in the extra are shown even though an Endpoint is given, and the server
        // receives no request at all.
        assertTrue(server.requestCount == 0)
    }

    @Test
    fun aBottomButtonLaidOutVerticallyTakesTheWidth() {
        // No Endpoint: only the sections and one bottom button.
        val screen = open("""{"Sections":[$SECTION],"BottomContainer":{"Buttons":[{"Text":"Done"}]}}""")
        products(screen)
        val bottom = screen.findViewById<LinearLayout>(R.id.bottomContainer)
        // Measured at phone width with an at-most height, so the button's width comes from the
        // layout and not from a fixed size.
        bottom.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )

        assertTrue(bottom.getChildAt(0).measuredWidth > 0)
    }

    private companion object {
        /**
         * One product-card section with Id 9, shared by the page answer and the extras.
         */
        const val SECTION = """{"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":9,"Name":"Rice"}}"""
        const val PAGE = """{"response":{"ToolBar":{"Title":{"text":"Deals"}},"Sections":[$SECTION]}}"""
    }
}
