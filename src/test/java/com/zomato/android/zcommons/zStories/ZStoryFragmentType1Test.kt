/*
 * Robolectric tests that put ZStoryFragmentType1 inside a Host fragment that acts as its StoryHost
 * and hand it a group g1 of three type 1 pages. Frames are paused, so they run only as the wait
 * moves the looper clock. The Host returns whatever progress record the test gave it, and it
 * records page positions, groups marked watched and group switches, which the tests read after the
 * timers run. show builds a new activity on each call, so one test can open the group twice.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.evdara.app.AppHostRunner
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.ZStoryParentFragmentWithViewPagerTest.StoriesActivity
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A story group of type 1 pages: a bar a page, the next page when a page's timer ends, the group
 * marked watched and the next group asked for after the last, and a group left half-way resumed
 * where it was.
 */
@RunWith(AppHostRunner::class)
class ZStoryFragmentType1Test {

    /** The fragment that holds the group; it keeps the group's progress and records the switches. */
    class Host(private val stored: StoryProgressRecord?) : Fragment(), StoryHost {
        /**
         * Holds each switchStoryGroup direction in order; true asks for the next group.
         */
        val switches = mutableListOf<Boolean>()
        val watched = mutableListOf<String>()
        /**
         * Holds each position passed to updateStoryProgress as the pages advance.
         */
        val positions = mutableListOf<Int>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = HOST_ID }
        /**
         * The same record comes back for any group id, or null for a fresh group.
         */
        override fun getStoryProgress(groupId: String): StoryProgressRecord? = stored
        override fun updateStoryProgress(groupId: String, position: Int) { positions.add(position) }
        override fun setStoryGroupWatched(groupId: String, watched: Boolean) { this.watched.add(groupId) }
        override fun switchStoryGroup(forward: Boolean) { switches.add(forward) }
        override fun notifyStartStoryTimer(storyId: String, storyPageNumber: Int) = Unit
        override fun notifyPauseStory(storyId: String, animate: Boolean) = Unit
        override fun onGroupEnd(forward: Boolean) = Unit
        override fun getStoryId(): String? = null
        override fun getCollectionId(): String? = null
        override fun onBufferingStarted() = Unit
        override fun onBufferingEnded() = Unit
        override fun onFirstFrame(storyData: ZStoryType2Data?, storyId: String?) = Unit
        override fun releaseStoryHost() = Unit
        override fun dismissStories() = Unit
        override fun onCtaClicked(newStory: BaseTrackingData?, clickedCta: String?) = Unit
        override fun onStoryInteraction() = Unit
        override fun onStoriesEnded(autoCompleted: Boolean) = Unit
        override fun onStoryPositionChanged(position: Int) = Unit
    }

    private lateinit var host: Host
    private lateinit var story: ZStoryFragmentType1

    /** Opens group g1 of three pages, one second each unless said, titled "one", "two" and "three". */
    private fun show(stored: StoryProgressRecord? = null, duration: Long = 1) {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoriesActivity::class.java)
        BaseAppCompactActivity.putCommonsTag("stories", intent)
        val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        host = Host(stored)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pages = listOf("one", "two", "three").map {
            // Each page carries only its duration in seconds and a title, three pages in all.
            ZStoriesNetworkData("type_1", ZStoryType1Data(duration = duration, title = TextData(it)))
        }
        story = ZStoryFragmentType1().apply {
            arguments = Bundle().apply {
                putSerializable("zstory_type_1_data", ZStoriesCollectionData(id = "g1", stories = pages))
                // With this flag set, the first page's timer runs without the test calling
                // anything else, which the waits rely on.
                putBoolean("should_start_timer", true)
            }
        }
        host.childFragmentManager.beginTransaction().add(HOST_ID, story).commitNow()
    }

    /** Frames come only as the clock moves, as in ZStoriesParentFragmentTest. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    private fun awaitUntil(done: () -> Boolean) {
        // Makes up to 100 passes of 50 ms, about 5 seconds of looper time, which is enough for
        // three one-second pages.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun title() = story.requireView().findViewById<android.widget.TextView>(R.id.zstory_type_1_title_view).text.toString()

    private fun bars() = story.requireView().findViewById<LinearLayout>(R.id.zstory_type_1_progress_bar_container)

    @Test
    fun eachPageShowsForItsTimeThenTheGroupIsWatchedAndTheNextAsked() {
        show()
        awaitUntil { host.switches.isNotEmpty() }

        // Three one-second pages ran, so the title ends on the last. Positions 1 and 2 were stored
        // as the second and third pages opened, and the first page's 0 was not reported.
        assertEquals("three", title())
        assertEquals(listOf(1, 2), host.positions)
        // The last bar is left at 1000000 once its page's time is up.
        assertEquals(1000000, (bars().getChildAt(2) as ProgressBar).progress)
        // The group may be marked watched after the switch is asked for, so this check needs its
        // own wait.
        awaitUntil { host.watched.isNotEmpty() }
        assertEquals(listOf("g1"), host.watched)
        assertEquals(listOf(true), host.switches)
    }

    @Test
    fun aGroupLeftHalfWayResumesAtItsLastPageAndACompletedOneRestarts() {
        // Position 2 of an unfinished group opens on the third page, and the 60-second duration
        // keeps it there while the test looks.
        show(StoryProgressRecord(lastSeenPosition = 2, isCompleted = false), duration = 60)
        awaitUntil { bars().childCount == 3 }
        assertEquals("three", title())
        // The bar of the page before the resumed one is already filled to 1000000.
        assertEquals(1000000, (bars().getChildAt(1) as ProgressBar).progress)

        // The same position in a completed group is ignored, and the group starts again from its
        // first page.
        show(StoryProgressRecord(lastSeenPosition = 2, isCompleted = true), duration = 60)
        awaitUntil { bars().childCount == 3 }
        assertEquals("one", title())
    }

    companion object {
        /**
         * Id of the Host's FrameLayout, the container ZStoryFragmentType1 is added into.
         */
        private const val HOST_ID = 0x7f0f1002
    }
}
