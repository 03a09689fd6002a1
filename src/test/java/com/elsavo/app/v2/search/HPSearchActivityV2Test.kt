/*
 * Drives search from the suggestions screen into the results screen against a MockWebServer.
 * Typing a query and pressing the keyboard's search action must start HPSearchActivityV2, and the
 * test then builds that activity from the very same intent. The dispatcher answers the soap search
 * with one product section and answers any PUT with a cart count. It also records each PUT body in
 * puts, so the ADD tap can be checked afterwards. The results list fills asynchronously, so the
 * main looper is idled in a polling loop before the card and the request body are asserted.
 */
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
import com.evdara.app.idleUntil
import com.evdara.app.tap
import com.evdara.app.viewWithText
import com.google.gson.JsonParser
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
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
import java.util.concurrent.CopyOnWriteArrayList

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPSearchActivityV2Test {

    private val server = MockWebServer()
    /**
     * The dispatcher appends to this list on the server's thread while the test reads it on the
     * main thread, hence the copy-on-write list. idleUntil waits for it to become non-empty.
     */
    private val puts = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Every PUT is recorded whatever its path, so puts.single() later also fails if
                // the ADD tap sent more than one.
                if (request.method == "PUT") puts += request.body.readUtf8()
                // Only a path carrying query=soap gets products. Other PUTs get a cart count of 1,
                // and anything else gets a 404 with an empty object.
                return if (path.contains("consumer/v2/search?query=soap")) MockResponse().setBody(PRODUCTS)
                else if (request.method == "PUT") MockResponse().setBody("{\"response\":{\"CombinedCartCount\":1}}")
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
        // The theme is set on the unstarted activity before setup() runs onCreate, so the layout
        // inflates with AppTheme.
        suggestions.get().setTheme(R.style.AppTheme)
        val searchScreen = suggestions.setup().get()
        val input = searchScreen.findViewById<EditText>(R.id.search_input)
        input.setText("soap")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Under Robolectric the search action only records the started intent; it is taken here
        // and replayed to build the results screen below.
        val intent = shadowOf(searchScreen).nextStartedActivity
        assertEquals(HPSearchActivityV2::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPSearchActivityV2::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val results = controller.setup().get()
        val adapter = results.findViewById<RecyclerView>(R.id.search_res_rv).adapter as HPWidgetAdapter
        fun shownProducts() = adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>()
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, roughly 10 s of wall
        // time, because the search reply arrives on another thread. The loop ends silently on
        // timeout and the next assert reports the failure.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shownProducts().isNotEmpty()) break
            Thread.sleep(10)
        }

        assertEquals(listOf(7), shownProducts().map { it.product?.productId })
        assertEquals("soap", results.findViewById<TextView>(R.id.category_selector_text).text.toString())

        // The card shows the product's pack with its unit and its price, and its ADD puts a pack
        // in the server's cart.
        val card = results.findViewById<RecyclerView>(R.id.search_res_rv).getChildAt(0)
        assertEquals("1 kg", card.findViewById<StaticTextView>(R.id.quantityText).getText().toString())
        // The price line joins the section's UnitPriceV2 Price and Unit, so ₹40 and /kg read as
        // ₹40/kg.
        assertEquals("₹40/kg", card.findViewById<StaticTextView>(R.id.priceText).getText().toString())
        tap(viewWithText(card, "ADD"))
        idleUntil { puts.isNotEmpty() }
        // single() fails if the tap sent no PUT or more than one. The body must carry the
        // section's Id 7 and a Quantity of 1.
        val body = JsonParser.parseString(puts.single()).asJsonObject
        assertEquals(7, body["ProductId"].asInt)
        assertEquals(1, body["Quantity"].asInt)
    }

    private companion object {
        const val PRODUCTS = """{"response":{"HasNextPage":false,"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":7,"Name":"Spinach","UnitPriceV2":{"Price":"₹40","Unit":"/kg"},
             "Quantity":{"CartQuantity":0,"DisplayValue":"1","Unit":"kg","Label":"1 kg"},"AvailableQty":9,"IsInStock":true}}]}}"""
    }
}
