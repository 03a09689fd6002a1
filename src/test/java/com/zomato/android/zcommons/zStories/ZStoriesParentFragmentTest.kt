/*
 * Robolectric tests that add ZStoriesParentFragment, given a StoryItemData URL, to a
 * StoriesActivity. The fragment goes in either directly or inside a CollectionsHost. The tests
 * then wait while the looper clock moves until pages load from a MockWebServer. The server answers
 * with type 1 or type 2 collections of two pages, and each page's duration decides whether its
 * timer ends at once. CollectionsHost records each move the stories ask for, which tells a move to
 * the next collection apart from the screen finishing. One test swaps in an analytics provider to
 * catch a tracked event, and the last test works on the stories DAO alone.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.ZStoryParentFragmentWithViewPagerTest.StoriesActivity
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(AppHostRunner::class)
class ZStoriesParentFragmentTest {

    /** A screen that pages through collections: it records each move the stories ask for. */
    class CollectionsHost : Fragment(), ZStoriesHostListener {
        /**
         * Holds each onNavigate argument in order; true is a move to the next collection.
         */
        val moves = mutableListOf<Boolean>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = HOST_ID }
        override fun onNavigate(isNext: Boolean) { moves.add(isNext) }
        override fun onStoryGroupLoaded(data: ZStoriesCollectionData?) = Unit
        override fun onMuteChanged(isMuted: Boolean) = Unit
        override fun onSwipeProgress(container: SwipeUpContainerData, position: Int, progress: Float) = Unit
        override fun getTopInset(): Int? = null
        override fun onVisibilityToggled(isVisible: Boolean) = Unit
        override fun onProgressChanged(storyId: Boolean, durationWatched: Int) = Unit
        override fun onPausedChanged(pause: Boolean) = Unit
    }

    private val server = MockWebServer()
    /**
     * While true, every request gets a 500 whatever its path, so loads fail until a test sets it
     * back.
     */
    private var failing = false

    @Before
    fun serveCollections() {
        // Drops any database instance an earlier test left, before frames are paused.
        ZStoriesDb.instance = null
        // Frames come only as the clock moves, and the waits move it as fast as the wall clock: a
        // running frame would move it itself, so that one wait would play a page's whole timer.
        ShadowChoreographer.setPaused(true)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    failing -> MockResponse().setResponseCode(500).setBody("{}")
                    // "long" pages last 60 seconds, so the page stays put while the test looks.
                    // "short" pages last 0 seconds, so the collection ends at once.
                    path.endsWith("stories/long") -> MockResponse().setBody(collection("story_page_type_1", 60))
                    path.endsWith("stories/short") -> MockResponse().setBody(collection("story_page_type_1", 0))
                    // "video" adds the SNIPPET JSON to each page, while "video-short" has no
                    // snippet and lasts no time.
                    path.endsWith("stories/video") -> MockResponse().setBody(collection("story_page_type_2", 60, SNIPPET))
                    path.endsWith("stories/video-short") -> MockResponse().setBody(collection("story_page_type_2", 0))
                    // "played" gives each page a video whose URL points at this same server; a
                    // request for that URL falls through to the 404 branch.
                    path.endsWith("stories/played") -> MockResponse().setBody(
                        collection("story_page_type_2", 60, ""","media":{"media_type":"video","video":{"url":"${server.url("v.mp4")}"}}""")
                    )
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

    private lateinit var activity: FragmentActivity
    private lateinit var stories: ZStoriesParentFragment

    /** Opens the stories of [url], inside [host] when one is given, else straight in the screen. */
    private fun open(url: String, host: CollectionsHost? = null) {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoriesActivity::class.java)
        BaseAppCompactActivity.putCommonsTag("stories", intent)
        activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        stories = ZStoriesParentFragment().apply {
            arguments = Bundle().apply { putSerializable("lockdown_piggy_back_data", StoryItemData(url = url)) }
        }
        // With a host, the host's view must exist before the stories are added into HOST_ID, so
        // the host is committed first. Each commitNow runs at once.
        if (host != null) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            host.childFragmentManager.beginTransaction().add(HOST_ID, stories).commitNow()
        } else {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, stories).commitNow()
        }
        // Sets the older Fragment visibility hint to true, as a pager does for the page on screen.
        stories.setUserVisibleHint(true)
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(600) {
            // Makes up to 600 passes. With frames paused, each pass's 50 ms is the only thing that
            // moves the clock, and so each page timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * The current page is the stories fragment's first child fragment, or null until one is added.
     */
    private fun page(): Fragment? = stories.childFragmentManager.fragments.firstOrNull()

    private fun text(fragment: Fragment?, id: Int) = fragment?.view?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun theServedCollectionShowsItsFirstPage() {
        open("gw/stories/long")
        awaitUntil { text(page(), R.id.zstory_type_1_title_view) == "one" }
        assertTrue(page() is ZStoryFragmentType1)
        assertEquals(View.VISIBLE, stories.requireView().findViewById<View>(R.id.flvFragmentContainer).visibility)
    }

    @Test
    fun aCollectionsEndMovesToTheNextOneAndWithoutAHostThatMovesTheStoriesClose() {
        val host = CollectionsHost()
        open("gw/stories/short", host)
        // The zero-second pages end the collection at once, and with a host listening, the stories
        // ask it once to move forward.
        awaitUntil { host.moves.isNotEmpty() }
        assertEquals(listOf(true), host.moves)

        // A second open without a host: the same end now finishes the activity.
        open("gw/stories/short")
        awaitUntil { activity.isFinishing }
    }

    @Test
    fun aType2CollectionShowsItsVideoPageWithItsSnippetList() {
        open("gw/stories/video")
        awaitUntil { text(page(), R.id.story_title) == "one" }
        assertTrue(page() is ZStoryFragmentType2)
        // The list stays invisible until its size is set after layout, then shows.
        awaitUntil { page()?.view?.findViewById<View>(R.id.story_items_recycler)?.visibility == View.VISIBLE }
    }

    @Test
    fun aType2CollectionHasABarAPageAndItsTimerMovesToTheNextCollection() {
        val host = CollectionsHost()
        open("gw/stories/video-short", host)
        awaitUntil { host.moves.isNotEmpty() }
        assertEquals(listOf(true), host.moves)
        // Two pages give two children in the progress container, one bar each.
        assertEquals(2, (page() as ZStoryFragmentType2).progressContainer?.childCount)
    }

    @Test
    fun aType2VideoPagesBandwidthEstimateIsTrackedInKilobits() {
        val events = mutableListOf<Pair<String?, Map<String, Any?>?>>()
        val app = AtomicLibInit.instance
        // Delegates every AtomicLibInit member to the current instance except the analytics
        // provider, which records each event with its extras.
        AtomicLibInit.init(object : AtomicLibInit by app {
            override fun getAnalyticsProvider() = object : AtomicLibInit.AnalyticsProvider {
                override fun trackEvent(data: Any?, event: String?, extras: Map<String, Any?>?) {
                    events.add(event to extras)
                }
            }
        })
        open("gw/stories/played")
        awaitUntil { page()?.view?.findViewById<PlayerView>(R.id.story_player_view)?.player != null }
        val player = page()!!.requireView().findViewById<PlayerView>(R.id.story_player_view).player as ExoPlayer
        // The arguments are elapsed milliseconds, bytes moved and the bitrate estimate in bits per
        // second. 2,500,999 divided by 1000 and cut to a whole number gives the tracked 2500.
        player.analyticsCollector.onBandwidthSample(100, 5000, 2_500_999)
        awaitUntil { events.any { it.first == "event2" } }
        assertEquals("2500", events.first { it.first == "event2" }.second?.get("var3"))
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryLoadsAgain() {
        failing = true
        open("gw/stories/long")
        val error = stories.requireView().findViewById<View>(R.id.llErrorLayout)
        // With failing set, the first load ends in the error layout.
        awaitUntil { error.visibility == View.VISIBLE }

        failing = false
        // The action button retries; with the server now answering, the first page loads and the
        // error hides.
        stories.requireView().findViewById<View>(R.id.btActionButton).performClick()
        awaitUntil { text(page(), R.id.zstory_type_1_title_view) == "one" }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aStoryResumesAtItsStoredPageUntilItIsWatched() {
        // Reads and writes the stored progress straight through the DAO, with no fragment shown.
        val dao = ZStoriesDb.getDatabase(RuntimeEnvironment.getApplication()).getStoriesDao()
        // Room refuses the main thread, as the pages' own reads run off it.
        runBlocking(Dispatchers.IO) {
            // A first progress write for g1 reads back as position 2 with isCompleted false.
            dao.updateStoryProgress("g1", 2)
            assertEquals(StoryProgressRecord(2, false), dao.getStoryProgress("g1"))

            dao.updateStoryStatus("g1", false)
            dao.updateStoryProgress("g1", 3)
            assertEquals(StoryProgressRecord(3, true), dao.getStoryProgress("g1"))
        }
    }

    private companion object {
        /**
         * Id of the host's FrameLayout, the container the stories fragment is added into.
         */
        const val HOST_ID = 0x7f0f1003
        /**
         * JSON text appended inside each page object, adding a text snippet with empty data.
         */
        const val SNIPPET = ""","snippet":{"type":"text","data":{}}"""

        /** Collection c1 of pages of [type] titled "one" and "two", each [duration] seconds long. */
        fun collection(type: String, duration: Int, extra: String = ""): String {
            // Each page names its type twice, once as story_page_type and once as the key of its
            // body. So collection("story_page_type_2", 0) yields two pages under
            // "story_page_type_2", each with duration 0.
            val pages = listOf("one", "two").joinToString(",") {
                """{"story_page_type":"$type","$type":{"id":"$it","duration":$duration,"title":{"text":"$it"}$extra}}"""
            }
            return """{"collections":[{"id":"c1","stories":[$pages]}]}"""
        }
    }
}
