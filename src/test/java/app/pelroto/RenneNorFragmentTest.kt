/*
 * Opens the category screen in an activity against a MockWebServer. Each test sets the categories
 * reply through open, and the dispatcher records the path of every rail request. awaitTrue moves
 * the main looper's clock forward so that delayed loads run. One test checks the categories, the
 * selected one, the rail heading and its products, and the page number sent. The other checks that
 * a failed categories request becomes the view model's error and that no rail is then asked for.
 */
package app.pelroto

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.R
import app.filtersub.FilterSubTalreTixConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.rennenor.RenneNorHeaderConfig
import app.widgets.ConfigAdapter
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppHostRunner::class)
class RenneNorFragmentTest {

    private val server = MockWebServer()

    /**
     * Set by open before the fragment starts, and returned as is for every categories request.
     */
    private var categories = MockResponse()

    /**
     * Filled on the server thread in the order the rail requests arrive.
     */
    private val railPaths = mutableListOf<String>()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A null path becomes empty, so it matches no route and gets the 404.
                val path = request.path.orEmpty()
                return when {
                    path.contains("consumer/regular_buys") -> categories
                    path.contains("consumer/rail") -> {
                        railPaths.add(path)
                        MockResponse().setBody(
                            "{\"response\":{\"HasNextPage\":false,\"Products\":[{\"Id\":1,\"Name\":\"Rice\"},{\"Id\":2,\"Name\":\"Dal\"}]}}")
                    }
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

    private fun open(categories: MockResponse): Pair<FragmentActivity, RenneNorFragment> {
        // Set before the fragment is added so that its first categories request gets this reply.
        this.categories = categories
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RenneNorFragment.newInstance(null)
        // commitNow attaches the fragment at once, so requireView works as soon as open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun awaitTrue(check: () -> Boolean) {
        // Runs at most 1000 rounds, 50 s of looper time in all, and returns either way, leaving
        // the outcome to the assertions that follow.
        repeat(1000) {
            // The page waits before it loads a rail, so the main clock is moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            // The real sleep gives the server and network threads time to answer between clock
            // steps.
            Thread.sleep(10)
        }
    }

    private fun adapterOf(view: androidx.recyclerview.widget.RecyclerView) = view.adapter as ConfigAdapter

    @Test
    fun theServersCategoriesAndTheFirstCategorysRailAreShownUnderItsHeading() {
        // Two categories, of which only Staples has a rail, and its endpoint already carries
        // pageNo=3 and x=1.
        val (_, fragment) = open(MockResponse().setBody(
            "{\"CategoryList\":[{\"Id\":4,\"Name\":\"Staples\",\"Rails\":[" +
                "{\"Heading\":\"Your usuals\",\"Endpoint\":\"consumer/rail?pageNo=3&x=1\"}]}," +
                "{\"Id\":5,\"Name\":\"Dairy\"}]}"))
        val root = fragment.requireView()
        val products = adapterOf(root.findViewById(R.id.secondList))
        // Waits until the rail's products have reached the second list.
        awaitTrue { products.currentList.any { it is HorizontalProductWidgetConfig } }

        val shownCategories = adapterOf(root.findViewById(R.id.categoriesRv)).currentList.filterIsInstance<FilterSubTalreTixConfig>()
        assertEquals(listOf("Staples", "Dairy"), shownCategories.map { it.subCategory?.name })
        // Only the first category starts selected, which is why its rail is the one loaded.
        assertEquals(listOf(true, false), shownCategories.map { it.isSelected })
        // The rail's heading leads the product list, ahead of its products.
        assertEquals("Your usuals", (products.currentList.first() as RenneNorHeaderConfig).header)
        assertEquals(listOf("Rice", "Dal"),
            products.currentList.filterIsInstance<HorizontalProductWidgetConfig>().map { it.product?.name })
        // The rail's own page number gives way to the page the view model asks for.
        val railPath = railPaths.first()
        assertTrue(railPath, railPath.contains("pageNo=1") && railPath.contains("x=1"))
        assertFalse(railPath, railPath.contains("pageNo=3"))
    }

    @Test
    fun aFailedCategoriesRequestIsPostedAsTheScreensError() {
        val (activity, _) = open(MockResponse().setResponseCode(500).setBody("{}"))
        // Looks up the view model under the activity, where the test expects the fragment to post
        // its error.
        val viewModel = ViewModelProvider(activity)[RenneNorViewModel::class.java]
        awaitTrue { viewModel.error.value != null }
        assertNotNull(viewModel.error.value)
        // With no categories there is no rail to load, so no rail request is made.
        assertTrue(railPaths.isEmpty())
    }
}
