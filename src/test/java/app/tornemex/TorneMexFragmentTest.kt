/*
 * Drives TorneMexFragment against a MockWebServer that answers only the semiServiceableSearch
 * path, and checks what its product list, headings and empty state show. serve points the app at
 * the server before each test. open sets the reply and adds the fragment to a fresh activity, and
 * awaitTrue idles the main looper until the adapter or a view model reaches the expected state.
 * The answer field is read on every matching request, so reassigning it partway through a test
 * changes only later pages.
 */
package app.tornemex

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cyvilix.HPListingProductWidgetConfig
import app.home.HomeViewModel
import app.widgets.ConfigAdapter
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class TorneMexFragmentTest {

    private val server = MockWebServer()

    /**
     * Read by the dispatcher on each search request, so reassigning it changes the reply to every
     * later request.
     */
    private var answer = MockResponse()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            // Every other path gets a 404 with an empty JSON object.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/v2/semiServiceableSearch")) answer
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    /**
     * The answer is set before the fragment is added, so its first request gets this reply
     * whenever that request is made.
     */
    private fun open(answer: MockResponse): Pair<FragmentActivity, TorneMexFragment> {
        this.answer = answer
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TorneMexFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun awaitTrue(check: () -> Boolean) {
        // Runs at most 1000 rounds of about 10 ms, roughly ten seconds. If the check never holds
        // it returns without failing, and the assertions after it report the failure.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theServersSemiServiceableProductsAreListedUnderItsHeading() {
        val (_, fragment) = open(MockResponse().setBody(
            "{\"response\":{\"Heading\":\"Only some items reach you\",\"Category\":\"Staples\"," +
                "\"Products\":[{\"Id\":1,\"Name\":\"Rice\"},{\"Id\":2,\"Name\":\"Dal\"}]}}"))
        val adapter = fragment.binding.torneMexProductsRv.adapter as ConfigAdapter
        // Waits until at least one product config has reached the adapter's list.
        awaitTrue { adapter.currentList.any { it is HPListingProductWidgetConfig } }

        assertEquals(listOf("Rice", "Dal"),
            adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>().map { it.product?.name })
        assertEquals("Only some items reach you", fragment.binding.torneMexMsgTextHtv.text.toString())
        assertEquals("Staples", fragment.binding.torneMexHeaderTextHtv.text.toString())
        assertEquals(View.GONE, fragment.binding.viewHpNoProductsFound.root.visibility)
    }

    @Test
    fun aFailedNextPageTakesItsLoadingRowAwayAgain() {
        val (activity, fragment) = open(MockResponse().setBody(
            "{\"response\":{\"Products\":[{\"Id\":1,\"Name\":\"Rice\"}]}}"))
        val adapter = fragment.binding.torneMexProductsRv.adapter as ConfigAdapter
        awaitTrue { adapter.currentList.any { it is HPListingProductWidgetConfig } }
        // From here every search request gets a 500, so the next page fails.
        answer = MockResponse().setResponseCode(500).setBody("{}")

        // The view model comes from the activity's scope, and loadMoreProducts(2) asks it for the
        // second page.
        ViewModelProvider(activity)[TorneMexViewModel::class.java].loadMoreProducts(2)
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The adapter diffs each list off the main thread, so the wait is for the list as well as the error.
        awaitTrue { home.error.value != null && adapter.currentList.all { it is HPListingProductWidgetConfig } }

        // Only the first page's product is left, with no leftover loading row or other item.
        assertEquals(listOf("Rice"), adapter.currentList.map { (it as HPListingProductWidgetConfig).product?.name })
    }

    @Test
    fun anEmptyPageShowsNoProductsAndAFailedOneGoesToTheHomesError() {
        // An empty Products array is expected to bring up the no-products view, whose title reads
        // "Clear all".
        val (_, empty) = open(MockResponse().setBody("{\"response\":{\"Products\":[]}}"))
        val state = empty.binding.viewHpNoProductsFound
        awaitTrue { state.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, state.root.visibility)
        assertEquals("Clear all", state.noProductsTitle.text.toString())

        // A second fragment opens in a new activity with a 500 reply, and its failure is expected
        // on that activity's HomeViewModel error.
        val (activity, _) = open(MockResponse().setResponseCode(500).setBody("{}"))
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        awaitTrue { home.error.value != null }
        assertNotNull(home.error.value)
    }
}
