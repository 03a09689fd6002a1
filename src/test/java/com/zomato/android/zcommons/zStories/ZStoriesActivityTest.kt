/*
 * Robolectric tests that open ZStoriesActivity against a MockWebServer and wait on the main looper
 * until pages appear. Each test passes its story items and layout type through open, and the
 * server answers according to how the path ends. The failing flag turns every answer into a 500,
 * so the error path and its retry can be driven. The "vertical" layout posts to a feed URL whose
 * request body is recorded in bodies. A null layout shows collections on a cube, each loaded from
 * its own URL.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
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
import java.time.Duration

/**
 * The stories screen: a feed of collections paged vertically, or collections on a cube that each
 * load their own stories; close, and a failed first load with its retry.
 */
@RunWith(AppHostRunner::class)
class ZStoriesActivityTest {

    private val server = MockWebServer()
    /**
     * While true, every request gets a 500 whatever its path; the retry test sets it back to
     * false.
     */
    private var failing = false
    /**
     * Holds the request bodies of the feed calls only, in the order they arrive, so a test can
     * read what the screen posted.
     */
    private val bodies = mutableListOf<String>()

    @Before
    fun serveStories() {
        // Clears the shared database instance before each test, so no test starts with one an
        // earlier test set up.
        ZStoriesDb.instance = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                if (path.endsWith("stories/feed")) bodies.add(request.body.readUtf8())
                return when {
                    failing -> MockResponse().setResponseCode(500).setBody("{}")
                    path.endsWith("stories/feed") -> MockResponse().setBody(FEED)
                    path.endsWith("stories/c1") -> MockResponse().setBody(COLLECTION)
                    // Serves the same collection with each "60" replaced by "0", so its page lasts
                    // no time and its timer ends at once.
                    path.endsWith("stories/short") -> MockResponse().setBody(COLLECTION.replace("60", "0"))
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

    private fun open(layoutType: String?, vararg stories: StoryItemData): ZStoriesActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZStoriesActivity::class.java)
        BaseAppCompactActivity.putCommonsTag("stories", intent)
        // The screen reads its stories and layout type from a LockdownPiggyBackData serialized in
        // a bundle under this extra.
        intent.putExtra("bundle_lockdown_piggy_back_data", Bundle().apply {
            putSerializable("lockdown_piggy_back_data", LockdownPiggyBackData(stories.toList(), layoutType))
        })
        return Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get()
    }

    /** Each pass moves the clock 50 ms, so timers and frames run whether frames are paused or not. */
    private fun awaitUntil(done: () -> Boolean) {
        // Makes up to 600 passes, about 30 seconds of looper time. The real 50 ms sleep gives the
        // server and other threads time to reply before the next check.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The story page shown by the collection page whose first story is [storyId]. */
    private fun storyPage(activity: ZStoriesActivity, storyId: String) = activity.supportFragmentManager.fragments
        .filterIsInstance<ZStoriesParentFragment>().firstOrNull { it.getStoryId() == storyId }
        ?.childFragmentManager?.fragments?.firstOrNull()

    @Test
    fun theFeedShowsItsFirstCollectionsFirstStoryAndCloseEndsTheScreen() {
        val activity = open("vertical", StoryItemData(url = "gw/stories/feed", tag = "vibes"))
        awaitUntil { storyPage(activity, "p1") is ZStoryFragmentType4 }
        val page = storyPage(activity, "p1") as ZStoryFragmentType4
        assertEquals(View.VISIBLE, page.storyImage?.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_container).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pager_container).visibility)
        // The feed was asked for exactly once, and its body carries the tag given in the story
        // item.
        assertTrue(bodies.single().contains("\"tag\":\"vibes\""))

        activity.findViewById<View>(R.id.close_icon).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorWhoseRetryLoadsAgain() {
        failing = true
        val activity = open("vertical", StoryItemData(url = "gw/stories/feed"))
        val error = activity.findViewById<View>(R.id.error_container)
        awaitUntil { error.visibility == View.VISIBLE }
        // A 500 shows this text, and the close icon stays visible while the error shows.
        assertEquals("Server Error", activity.findViewById<TextView>(R.id.error_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.close_icon).visibility)

        failing = false
        // The retry, made with failing now false, must load the feed and hide the error.
        activity.findViewById<View>(R.id.error_button).performClick()
        awaitUntil { storyPage(activity, "p1") is ZStoryFragmentType4 }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun theCubeShowsTheStartingCollectionLoadedFromItsOwnUrl() {
        // A null layout type gives the cube, and the collection is loaded from gw/stories/c1
        // rather than from a feed.
        val activity = open(null, StoryItemData(url = "gw/stories/c1", id = "c1"))
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<ZStoriesParentFragment>().firstOrNull() }
        val title = { page()?.childFragmentManager?.fragments?.firstOrNull()?.view?.findViewById<TextView>(R.id.zstory_type_1_title_view) }
        awaitUntil { title()?.text?.toString() == "one" }
        assertTrue(page()?.childFragmentManager?.fragments?.first() is ZStoryFragmentType1)
    }

    @Test
    fun aCollectionsEndTurnsTheCubeToTheNextAndPastTheLastTheScreenCloses() {
        // Both collections are served as "short", so the first ends at once and the cube turns to
        // item 1. Then the second ends and, being the last, the screen finishes.
        val activity = open(null, StoryItemData(url = "gw/stories/short", id = "c1"), StoryItemData(url = "gw/stories/short", id = "c2"))
        val cube = activity.findViewById<ViewPager>(R.id.custom_pager)
        awaitUntil { cube.currentItem == 1 }
        awaitUntil { activity.isFinishing }
    }

    private companion object {
        /** Two collections of the feed, each of a type 4 image page of a minute, under a header with a close icon. */
        val FEED = """{"collections":[${feedCollection("c1", "p1")},${feedCollection("c2", "p3")}],""" +
            """"top_container":{"right_icon_button":{"code":"X"}},"has_next_page":false}"""

        /**
         * Builds one feed collection whose only page is a type 4 image page with id firstPage and
         * an image URL on localhost named after it.
         */
        fun feedCollection(id: String, firstPage: String) =
            """{"id":"$id","stories":[{"story_page_type":"story_page_type_4","story_page_type_4":{"id":"$firstPage","duration":60,""" +
                """"media":{"media_type":"image","image":{"url":"http://localhost/$firstPage.png"}}}}]}"""

        /**
         * Collection k1 of one type 1 page titled "one", of a minute (served as "short", of no
         * time); its progress is stored under an id that the parent fragment's tests don't read.
         */
        const val COLLECTION = """{"collections":[{"id":"k1","stories":[{"story_page_type":"story_page_type_1","story_page_type_1":{"id":"one","duration":60,"title":{"text":"one"}}}]}]}"""
    }
}
