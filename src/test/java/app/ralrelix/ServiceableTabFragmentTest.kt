/*
 * Opens the tab screen in a themed AppCompat activity for a signed-in user given as JSON. The
 * server answers 404 to everything, so the screen is built from the user's tabsInfo. Helpers read
 * the tab titles from each tab's custom view and find the shown page by the "f" plus position tag
 * that ViewPager2's fragment adapter gives its pages. Visible tabs give a tab strip with one page
 * per tab; hidden tabs leave only the home page.
 */
package app.ralrelix

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.home2.HomeFragment
import app.pelroto.RenneNorFragment
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ServiceableTabFragmentTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404).setBody("{}")
        }
    }

    /**
     * Kept so that the teardown can finish the activity the test opened.
     */
    private var activity: AppCompatActivity? = null

    @After
    fun stop() {
        // The activity is finished and the looper idled before the server stops, so that its
        // teardown runs while the server still answers.
        activity?.finish()
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.stop(server)
    }

    /** Signs in the user the server sent and opens the screen. */
    private fun open(user: String): ServiceableTabFragment {
        // Signs in the given user before the screen is built, because the tabs come from that
        // user's data.
        TestServer.start(server, user)
        // The home page's payment helper needs an AppCompat host.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        activity = host
        val fragment = ServiceableTabFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets the view pager create its first page before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun shownPage(fragment: ServiceableTabFragment) =
        fragment.childFragmentManager.findFragmentByTag("f${fragment.binding.tabsVp.currentItem}")

    private fun tabTitles(fragment: ServiceableTabFragment) = (0 until fragment.binding.tabs.tabCount).map {
        // The titles are read from the tab_htv text in each tab's custom view, not from the tab's
        // own text.
        fragment.binding.tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_htv).text.toString()
    }

    @Test
    fun theServersTwoTabsAreShownAndATabShowsItsPage() {
        val fragment = open(USER_WITH_TABS)

        assertEquals(listOf("Regular buys", "All products"), tabTitles(fragment))
        assertEquals(View.VISIBLE, fragment.binding.tabs.visibility)
        assertTrue(shownPage(fragment) is RenneNorFragment)

        // Selecting the tab moves the pager, but only after the looper runs, hence the idle that
        // follows.
        fragment.binding.tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fragment.binding.tabsVp.currentItem)
        assertTrue(shownPage(fragment) is HomeFragment)
        // The categories button belongs to the first tab only.
        assertEquals(View.GONE, fragment.binding.categoriesFl.visibility)
    }

    @Test
    fun hiddenTabsInfoLeavesOnlyTheHomePageWithNoTabStrip() {
        // Only the visibility flag changes, so the two tab entries remain in the user but are not
        // shown.
        val fragment = open(USER_WITH_TABS.replace("\"isVisible\":true", "\"isVisible\":false"))

        // With tabs hidden, the pager holds a single page.
        assertEquals(1, fragment.binding.tabsVp.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.binding.tabs.visibility)
        assertTrue(shownPage(fragment) is HomeFragment)
    }

    private companion object {
        /**
         * Drops the closing brace of TestServer.USER and adds tabsInfo with two tabs inside the
         * user object.
         */
        val USER_WITH_TABS = TestServer.USER.dropLast(1) +
            ",\"tabsInfo\":{\"isVisible\":true,\"tabs\":[{\"heading\":\"Regular buys\"},{\"heading\":\"All products\"}]}}"
    }
}
