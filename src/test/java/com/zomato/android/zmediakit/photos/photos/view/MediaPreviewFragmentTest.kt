/*
 * Adds MediaPreviewFragment for one media item and checks what fills its media container. A video
 * becomes a ZomatoVideoPlayerView that starts playing; its play and volume buttons pause and mute
 * it, and window detach and attach pause and resume it. An image becomes a ZRoundedImageView, and
 * the close button finishes the activity. preview themes and sets up the activity, commits the
 * fragment at once and idles the looper before returning the container, and keeps the activity in
 * a field for later checks.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R as AppR
import com.zomato.android.zmediakit.IdRes
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.MediaItemType
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPreviewFragmentTest {

    private lateinit var activity: AppCompatActivity

    private fun preview(item: MediaItem2): ViewGroup {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(AppR.style.AppTheme)
        activity = controller.setup().get()
        // 0xFF2266AA is above Int.MAX_VALUE, so Kotlin reads it as a Long; toInt() keeps the same
        // 32 bits as a negative Int.
        val fragment = MediaPreviewFragment.newInstance(item, 0xFF2266AA.toInt())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment.requireView().findViewById(IdRes.media_container)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(player: ZomatoVideoPlayerView, id: Int) = player.findViewById<TextView>(id).text.toString()

    @Test
    fun aVideoPlaysAtOnceInThePlayerAndItsButtonsPauseAndMuteIt() {
        val container = preview(MediaItem2("file:///sdcard/clip.mp4", MediaItemType.VIDEO, 4000))
        val player = container.getChildAt(0) as ZomatoVideoPlayerView
        assertTrue(player.player!!.playWhenReady)
        assertEquals(activity.getString(R.string.zmediakit_video_pause), text(player, R.id.playButton))
        // Right after setup, before any playback position is reported, the seek text reads 0:00 /
        // 0:00.
        assertEquals("0:00 / 0:00", text(player, R.id.seekTime))

        player.findViewById<TextView>(R.id.playButton).performClick()
        // Each click is followed by an idle so posted UI updates are applied before the labels are
        // read.
        idle()
        assertEquals(false, player.player!!.playWhenReady)
        assertEquals(activity.getString(R.string.zmediakit_video_play), text(player, R.id.playButton))

        player.findViewById<TextView>(R.id.volumeButton).performClick()
        idle()
        // Mute sets the player's volume to 0, and the button then offers unmute.
        assertEquals(0f, player.player!!.volume)
        assertEquals(activity.getString(R.string.zmediakit_video_unmute), text(player, R.id.volumeButton))
    }

    @Test
    fun leavingTheWindowPausesThePlayingVideoAndComingBackPlaysItOn() {
        val container = preview(MediaItem2("file:///sdcard/clip.mp4", MediaItemType.VIDEO))
        val player = container.getChildAt(0) as ZomatoVideoPlayerView
        // The detach and attach hooks are called directly rather than by removing the view from
        // the window.
        player.onDetachFromWindow()
        idle()
        assertEquals(false, player.player!!.playWhenReady)
        player.onAttachToWindow()
        idle()
        assertTrue(player.player!!.playWhenReady)
    }

    @Test
    fun anImageIsShownAndCloseGoesBack() {
        val container = preview(MediaItem2("file:///sdcard/photo.jpg", MediaItemType.IMAGE))
        assertTrue(container.getChildAt(0) is ZRoundedImageView)
        // The preview fragment is the only one added, so it is the first in the manager.
        activity.supportFragmentManager.fragments[0].requireView().findViewById<android.view.View>(IdRes.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
