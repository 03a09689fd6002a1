/*
 * Robolectric tests that place ZStoryParentFragmentWithViewPager inside the Host of
 * ZStoryParentFragmentWithViewPagerTest. The pager gets a group g8 whose two pages hold the same
 * type 8 StoryData. The tests look at the page fragments the ViewPager2 creates, reading each
 * page's views, the pager's current item and the Host's ended list.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evdara.app.AppHostRunner
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.ZStoryParentFragmentWithViewPagerTest.Host
import com.zomato.android.zcommons.zStories.ZStoryParentFragmentWithViewPagerTest.StoriesActivity
import com.zomato.android.zcommons.zStories.data.ParallaxImageData
import com.zomato.android.zcommons.zStories.data.StoryData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Type 8 pages in the page pager: the page shows its title and its timer moves the stories on;
 * a page whose parallax images all fail shows the error state and waits; its hero and background
 * images show, a background animation that fails to load falling back to the image.
 */
@RunWith(AppHostRunner::class)
class ZStoryFragmentType8Test {

    private lateinit var host: Host
    private lateinit var pager: ZStoryParentFragmentWithViewPager

    /**
     * Every call builds a new activity and Host. The page is listed twice so the timer has a
     * second page to move to.
     */
    private fun show(page: StoryData) {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoriesActivity::class.java)
        BaseAppCompactActivity.putCommonsTag("stories", intent)
        val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val item = ZStoriesNetworkData("story_page_type_8", page)
        pager = ZStoryParentFragmentWithViewPager().apply {
            arguments = Bundle().apply {
                putSerializable("lockdown_piggy_back_data", ZStoriesCollectionData(id = "g8", stories = listOf(item, item)))
            }
        }
        host.childFragmentManager.beginTransaction().add(HOST_ID, pager).commitNow()
    }

    /**
     * ViewPager2's FragmentStateAdapter tags a page's fragment with "f" plus its item id, which
     * equals the position when the adapter keeps its default ids.
     */
    private fun page(position: Int) = pager.childFragmentManager.findFragmentByTag("f$position")

    private fun awaitUntil(done: () -> Boolean) {
        repeat(100) {
            // Unlike the other files' waits, this one only runs what is already due on the main
            // looper, without moving its clock. It sleeps 50 ms of real time between up to 100
            // checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aPageShowsItsTitleAndItsTimerMovesTheStoriesOn() {
        show(StoryData(duration = 1, title = TextData("Hello")))
        awaitUntil { page(0)?.view != null }
        assertTrue(page(0) is ZStoryFragmentType8)
        val title = page(0)!!.requireView().findViewById<StaticTextView>(R.id.title_text)
        assertEquals("Hello", title.getText().toString())

        // The one-second timer must run out before the Host's ended list gets an entry.
        awaitUntil { host.ended.isNotEmpty() }

        // The pager moved to its second page, and ended holds a single true.
        assertEquals(1, pager.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(listOf(true), host.ended)
    }

    @Test
    fun aPageWhoseImagesAllFailShowsTheErrorAndWaits() {
        // The page has one parallax image, whose file URL the test expects to fail.
        show(StoryData(duration = 1, parallaxImages = listOf(ParallaxImageData(image = ImageData(BROKEN)))))
        awaitUntil { page(0)?.view != null }
        val view = page(0)!!.requireView()

        // The loading spinner hides once the image load has failed.
        awaitUntil { view.findViewById<View>(R.id.progress_bar).visibility == View.GONE }

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.parallax_container).visibility)
        // With the error shown, the timer doesn't move the pager: it stays on page 0 and nothing
        // is ended.
        assertEquals(0, pager.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(host.ended.isEmpty())
    }

    @Test
    fun aPageShowsItsHeroImageAndFallsBackToTheBackgroundsImageWhenItsAnimationFails() {
        // The background has both an image and an animation, and the animation's URL is the one
        // expected to fail.
        val bg = ImageData(IMAGE, animationData = AnimationData(url = BROKEN_ANIMATION))
        show(StoryData(duration = 30, heroImage = ImageData(IMAGE), bgImage = bg))
        awaitUntil { page(0)?.view != null }
        val view = page(0)!!.requireView()
        val hero = view.findViewById<LottieImageView>(R.id.hero_image)
        val background = view.findViewById<LottieImageView>(R.id.bg_image)

        assertEquals(View.VISIBLE, hero.visibility)
        // A static hero shows through the image view attached inside the LottieImageView, while
        // its animation view is never attached.
        assertSame(hero, hero.imageView.parent)
        assertEquals(View.VISIBLE, hero.imageView.visibility)
        assertNull(hero.lottieAnimationView.parent)

        // The background's image view is attached once its animation has failed, so the test waits
        // for that.
        awaitUntil { background.imageView.parent != null }

        // The failed animation view stays hidden while the image takes its place.
        assertEquals(View.GONE, background.lottieAnimationView.visibility)
    }

    companion object {
        private const val HOST_ID = 0x7f0f1001
        /**
         * File URLs used as image and animation sources; BROKEN and BROKEN_ANIMATION are the ones
         * the tests expect to fail.
         */
        private const val BROKEN = "file:///no/such/story_image.png"
        private const val IMAGE = "file:///no/such/hero_image.png"
        private const val BROKEN_ANIMATION = "file:///no/such/story_animation.json"
    }
}
