package com.elsavo.app.v2.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPSearchActivityV2Test {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return if (path.contains("consumer/v2/search?query=soap")) MockResponse().setBody(PRODUCTS)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun submittingAQueryOpensItsResultsWithTheServersProducts() {
        val suggestions = Robolectric.buildActivity(HPSearchSuggestionsActivityV2::class.java)
        suggestions.get().setTheme(R.style.AppTheme)
        val searchScreen = suggestions.setup().get()
        val input = searchScreen.findViewById<EditText>(R.id.search_input)
        input.setText("soap")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = shadowOf(searchScreen).nextStartedActivity
        assertEquals(HPSearchActivityV2::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPSearchActivityV2::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val results = controller.setup().get()
        val adapter = results.findViewById<RecyclerView>(R.id.search_res_rv).adapter as HPWidgetAdapter
        fun shownProducts() = adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>()
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shownProducts().isNotEmpty()) break
            Thread.sleep(10)
        }

        assertEquals(listOf(7), shownProducts().map { it.product?.productId })
        assertEquals("soap", results.findViewById<TextView>(R.id.category_selector_text).text.toString())
    }

    private companion object {
        const val PRODUCTS = """{"response":{"HasNextPage":false,"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":7,"Name":"Spinach"}}]}}"""
    }
}
