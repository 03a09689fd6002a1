/*
 * Opens the expanded-image screen with an image path and a transition name. It checks that the
 * image view takes that name for the shared transition, and that the close button finishes the
 * screen. The path does not exist, so only the naming and closing are tested, not the image shown.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import androidx.core.view.ViewCompat
import com.evdara.app.R
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandedImageActivityTest {

    @Test
    fun theImageTakesTheSharedTransitionsNameAndTheCloseButtonClosesTheScreen() {
        // The transition name must match what the opening screen gives the same image, here
        // "photo_m7".
        val intent = Intent(RuntimeEnvironment.getApplication(), ExpandedImageActivity::class.java)
            .putExtra("image_path", "file:///nowhere/photo.jpg")
            .putExtra("transition_name", "photo_m7")
        val controller = Robolectric.buildActivity(ExpandedImageActivity::class.java, intent)
        // The theme must be set before setup() inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()

        assertEquals("photo_m7", ViewCompat.getTransitionName(screen.findViewById<ZRoundedImageView>(ChatSdkIds.expandedImage)))
        screen.findViewById<android.view.View>(ChatSdkIds.imageCloseButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
