/*
 * Runs a story pager fragment under Robolectric and checks how its pages advance and how the
 * stories end. show() builds the activity, adds Host, then adds the pager as Host's child with a
 * two-page collection; the tests expect the pager to report its end to Host, which records each
 * flag in ended. awaitUntil idles the main looper in short rounds so bar timers and image loads
 * can settle. page, bar and loaderGone find views through the pager's child fragment tags and
 * layout ids. Each test must call show first, since host and pager are lateinit.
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
import androidx.viewpager2.widget.ViewPager2
import com.evdara.app.AppHostRunner
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.data.ParallaxImageData
import com.zomato.android.zcommons.zStories.data.StoryTypeData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A story group shown page by page (image pages of type 6): a bar a page, the next page when a
 * page's timer ends or on a tap on its right side, and the end of the stories told to the host
 * at the last page, or on a tap back on the first.
 */
@RunWith(AppHostRunner::class)
class ZStoryParentFragmentWithViewPagerTest {

    /**
     * Activity that holds the whole setup; getPresenter returns null, so no presenter is needed.
     */
    class StoriesActivity : BaseAppCompactActivity(), PresenterHost {
        override fun getPresenter(): CommonsFragmentCallbacks? = null
    }

    /** The fragment that holds the pager; it records how the stories ended. */
    class Host : Fragment(), StoryHost {
        /**
         * One entry for each onStoriesEnded call, in order: the tests expect true when the last
         * page is finished and false when the user goes back from the first page.
         */
        val ended = mutableListOf<Boolean>()
        /**
         * The container gets HOST_ID because show() adds the pager into a view with that id.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = HOST_ID }
        override fun onStoriesEnded(autoCompleted: Boolean) { ended.add(autoCompleted) }
        /**
         * The remaining callbacks do nothing or return null; getStoryProgress returns no saved
         * record for any group.
         */
        override fun notifyStartStoryTimer(storyId: String, storyPageNumber: Int) = Unit
        override fun notifyPauseStory(storyId: String, animate: Boolean) = Unit
        override fun getStoryProgress(groupId: String): StoryProgressRecord? = null
        override fun updateStoryProgress(groupId: String, position: Int) = Unit
        override fun setStoryGroupWatched(groupId: String, watched: Boolean) = Unit
        override fun switchStoryGroup(forward: Boolean) = Unit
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
        override fun onStoryPositionChanged(position: Int) = Unit
    }

    /**
     * Set by show(); reading it before show() throws UninitializedPropertyAccessException.
     */
    private lateinit var host: Host
    private lateinit var pager: ZStoryParentFragmentWithViewPager

    /** Opens a group of two type 6 pages of two seconds, each with one image at [imageUrl]. */
    private fun show(imageUrl: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoriesActivity::class.java)
        // The tag goes into the intent before buildActivity, so it is already there when setup()
        // drives the activity through creation.
        BaseAppCompactActivity.putCommonsTag("stories", intent)
        val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        host = Host()
        // commitNow creates Host's view at once, so its HOST_ID container exists when the pager is
        // added.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The list below holds this same page twice, so both pages last 2 seconds and use the same
        // image.
        val page = ZStoriesNetworkData(
            "type_6",
            StoryTypeData(duration = 2, parallaxImages = listOf(ParallaxImageData(image = ImageData(imageUrl)))),
        )
        pager = ZStoryParentFragmentWithViewPager().apply {
            arguments = Bundle().apply {
                // The collection must be Serializable for putSerializable; it goes in under the
                // key the pager is expected to read.
                putSerializable("lockdown_piggy_back_data", ZStoriesCollectionData(id = "g1", stories = listOf(page, page)))
            }
        }
        // Adding through Host's child manager makes Host the pager's parent fragment.
        host.childFragmentManager.beginTransaction().add(HOST_ID, pager).commitNow()
    }

    private fun viewPager() = pager.requireView().findViewById<ViewPager2>(R.id.viewPager)

    /**
     * Looks up a page fragment by the tag "f" plus its position; returns null while that page has
     * no fragment or view yet.
     */
    private fun page(position: Int) = pager.childFragmentManager.findFragmentByTag("f$position")?.view

    /**
     * Bar i is the i-th child of progressContainer; the cast throws if that child is not a
     * ProgressBar.
     */
    private fun bar(position: Int) =
        pager.requireView().findViewById<LinearLayout>(R.id.progressContainer).getChildAt(position) as ProgressBar

    /** Idles the main looper (which runs running bars to their end) until [done], while images load off it. */
    private fun awaitUntil(done: () -> Boolean) {
        // 100 rounds with a 50 ms sleep each give about 5 seconds of wall time before the
        // AssertionError.
        repeat(100) {
            // Runs everything already posted to the main looper, bar animations included; the
            // sleep gives background image loads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * False while the page or its loader is missing, so awaitUntil keeps waiting.
     */
    private fun loaderGone(position: Int) = page(position)?.findViewById<View>(R.id.loader)?.visibility == View.GONE

    @Test
    fun eachPageShowsForItsTimeThenTheNextAndTheLastEndsTheStories() {
        show(PNG)
        // One bar per story, so two pages give two bars.
        assertEquals(2, pager.requireView().findViewById<LinearLayout>(R.id.progressContainer).childCount)
        assertEquals(0, viewPager().currentItem)

        // Each page lasts 2 seconds; idling runs both timers out, so this waits until the last
        // page ends the group.
        awaitUntil { host.ended.isNotEmpty() }

        assertEquals(1, viewPager().currentItem)
        // Both bars are expected at 1000000 once their pages are done.
        assertEquals(1000000, bar(0).progress)
        assertEquals(1000000, bar(1).progress)
        // Exactly one end report, flagged true because the stories ran out by themselves.
        assertEquals(listOf(true), host.ended)
    }

    /** A page whose images all failed waits on its bar, so only taps move the stories here. */
    @Test
    fun aTapOnTheRightMovesOnAndAtTheLastPageEndsTheStories() {
        show(BROKEN)
        // BROKEN names a file that does not exist, so the image load fails; the test waits until
        // the loader is hidden.
        awaitUntil { loaderGone(0) }
        assertEquals(View.VISIBLE, page(0)!!.findViewById<View>(R.id.bottom_container).visibility)

        // A right tap moves to page 1 at once and fills bar 0, but it does not end the stories.
        page(0)!!.findViewById<View>(R.id.right_tap_area).performClick()
        assertEquals(1, viewPager().currentItem)
        assertEquals(1000000, bar(0).progress)
        assertTrue(host.ended.isEmpty())

        // Page 1's view is created only after the move, so its loader has to settle as well.
        awaitUntil { loaderGone(1) }
        page(1)!!.findViewById<View>(R.id.right_tap_area).performClick()

        // A right tap on the last page ends the stories with true, the same flag as a timed end.
        assertEquals(listOf(true), host.ended)
    }

    @Test
    fun aTapBackOnTheFirstPageEndsTheStoriesUnfinished() {
        show(BROKEN)
        awaitUntil { loaderGone(0) }

        // Page 0 has no earlier page, so a left tap has nowhere to go back to.
        page(0)!!.findViewById<View>(R.id.left_tap_area).performClick()

        // The pager stays on page 0 and reports an end flagged false.
        assertEquals(0, viewPager().currentItem)
        assertEquals(listOf(false), host.ended)
    }

    companion object {
        /**
         * Id given to Host's FrameLayout, the container that show() adds the pager into.
         */
        private const val HOST_ID = 0x7f0f1001
        /**
         * An inline base64 PNG data URI, so loading needs no network; the timer test uses it so
         * its pages play through.
         */
        private const val PNG = "data:image/png;base64," +
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        /**
         * A file URI that points to no file, used to make image loading fail.
         */
        private const val BROKEN = "file:///no/such/story_image.png"
    }
}
