/*
 * Adds the video preview over a plain AppCompatActivity, on the back stack, and checks that its
 * close icon pops that entry and destroys the fragment's view. A commit is asynchronous, so the
 * main looper is idled after it and after the click.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPreviewFragmentTest {

    @Test
    fun thePreviewOpensOverItsScreenAndItsCloseIconTakesItOff() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = VideoPreviewFragment.create("file:///nowhere/clip.mp4", 12)
        // addToBackStack makes the entry that the close icon is expected to pop.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        fragment.requireView().findViewById<View>(R.id.close_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The entry is gone and the fragment no longer has a view.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertNull(fragment.view)
    }
}
