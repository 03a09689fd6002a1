/*
 * Checks the search suggestions screen against a MockWebServer. The screen is reached from the
 * home view model's search event, shows the server's suggestions for the empty query and then for
 * typed text, and sends a tapped suggestion to its action and to the history endpoint. A submitted
 * query becomes a SEARCH_QUERY popup event. The dispatcher logs every request as method plus path
 * in requests, which awaitTrue both polls and prints when it gives up. awaitNames and awaitTrue
 * idle the main looper in a loop because replies come back on the server's thread.
 */
package com.elsavo.app.v2.search

import com.evdara.app.TestServer
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import app.home.HomeViewModel
import app.widgets.ConfigAdapter
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.evdara.app.AppHostRunner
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.searchproduct.SearchProductWidgetConfig
import java.util.concurrent.CopyOnWriteArrayList

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPSearchSuggestionsActivityV2Test {

    private val server = MockWebServer()
    /**
     * Filled on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                requests.add(request.method + " " + path)
                return when {
                    // This branch must come before the general autoSuggest one. Both paths contain
                    // autoSuggest?, so in the other order the ri query would get the history
                    // reply.
                    path.contains("consumer/v2/autoSuggest?") && path.contains("query=ri") -> MockResponse().setBody(RICE)
                    path.contains("consumer/v2/autoSuggest?") -> MockResponse().setBody(HISTORY)
                    path.contains("consumer/autoSuggest/history") -> MockResponse().setBody("{}")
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

    @Test
    fun theHomeSearchBarOpensTheSearchScreenWhoseTypedTextShowsTheServersSuggestions() {
        // A bare AppCompatActivity is enough as the host, since only its started intent is read.
        val home = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val homeViewModel = HomeViewModel(RuntimeEnvironment.getApplication())
        homeViewModel.openSearchSuggestions()
        // popupEvent must already hold a value right after openSearchSuggestions, or the !!
        // throws.
        ActionNavigator.handleActivityAction(home, homeViewModel.popupEvent.value!!)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(HPSearchSuggestionsActivityV2::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPSearchSuggestionsActivityV2::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.search_res_rv)
        // Before anything is typed, the server's suggestions for the empty query.
        assertEquals(listOf("Atta 10kg"), awaitNames(list))

        screen.findViewById<EditText>(R.id.search_input).setText("ri")
        // The list keeps showing the history reply until the ri response lands. So this wait
        // requires Rice 5kg to appear rather than accepting any names.
        assertEquals(listOf("Rice 5kg", "Rice 25kg"), awaitNames(list) { it.contains("Rice 5kg") })

        // A tapped suggestion opens its action and is kept in the search history.
        val rice = (list.adapter as ConfigAdapter).currentList.first { it is SearchProductWidgetConfig }
        // The tap is driven through the config's owner with the product click action, not through
        // a view.
        rice.owner!!.handleHorizontalAction("action_product_click", rice)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(HPProductDetailsActivity::class.java.name, opened.component?.className)
        // The history POST goes out asynchronously after the details screen starts, so it is
        // polled for rather than checked at once.
        awaitTrue { requests.any { it.startsWith("POST ") && it.contains("consumer/autoSuggest/history") } }
    }

    @Test
    fun submittingTheTypedTextAsksForTheResultsOfThatQuery() {
        val controller = Robolectric.buildActivity(HPSearchSuggestionsActivityV2::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.search_res_rv)
        val input = screen.findViewById<EditText>(R.id.search_input)
        input.setText("soap")
        // With an always-true predicate this idles the looper once and returns, letting work
        // queued by the typed text run before the search action.
        awaitNames(list) { true }

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // single() also asserts that the screen holds exactly one view model.
        val viewModel = screen.getViewModels().single()
        val request = viewModel.popupEvent.value!!
        assertEquals("SEARCH_QUERY", request.type)
        // The action data carries the typed text twice: as the Title and inside a query=<text>
        // SearchQuery string.
        assertEquals("{\"Title\":\"soap\",\"SearchQuery\":\"query=soap\"}", request.data)
    }

    private fun names(list: RecyclerView): List<String> =
        (list.adapter as ConfigAdapter).currentList.mapNotNull { (it as? SearchProductWidgetConfig)?.suggestion?.name }

    /**
     * Polls up to 800 times with 10 ms sleeps, about 8 s in all. On timeout it returns whatever is
     * shown, so the caller's assertEquals prints the actual names.
     */
    private fun awaitNames(list: RecyclerView, ready: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = names(list)
            if (ready(shown)) return shown
            Thread.sleep(10)
        }
        return names(list)
    }

    private fun awaitTrue(condition: () -> Boolean) {
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // The failure message lists every logged request, which shows whether the history POST
        // went out at all.
        assertTrue("$requests", condition())
    }

    private companion object {
        const val HISTORY = "{\"response\":{\"groupId\":\"g0\",\"sections\":[{\"heading\":\"Recent\"," +
            "\"displayType\":\"list\",\"referenceType\":\"history\",\"suggestions\":[{\"name\":\"Atta 10kg\",\"id\":3," +
            "\"action\":{\"ActionType\":\"SEARCH_QUERY\",\"ActionData\":{\"Title\":\"Atta\",\"SearchQuery\":\"query=atta\"}}}]}]}}"
        const val RICE = "{\"response\":{\"groupId\":\"g1\",\"sections\":[{\"heading\":\"Products\"," +
            "\"displayType\":\"list\",\"referenceType\":\"product\",\"suggestions\":[" +
            "{\"name\":\"Rice 5kg\",\"id\":1,\"action\":{\"ActionType\":\"PRODUCT_DETAILS\",\"ActionData\":{\"ProductId\":1}}}," +
            "{\"name\":\"Rice 25kg\",\"id\":2,\"action\":{\"ActionType\":\"PRODUCT_DETAILS\",\"ActionData\":{\"ProductId\":2}}}]}]}}"
    }
}
