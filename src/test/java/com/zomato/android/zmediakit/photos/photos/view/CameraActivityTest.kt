/*
 * Opens the camera screen for images on a device with no camera. It checks that the flash, mode
 * switch and done controls are hidden, that a capture shows the captureFailed toast, and that the
 * capture button stays enabled for another try. The looper is idled after the click so posted work
 * runs before the toast is read.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.view.View
import com.evdara.app.AppHostRunner
import com.zomato.android.zmediakit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The camera screen, with no camera on the device (the stand-in controller). */
@RunWith(AppHostRunner::class)
class CameraActivityTest {

    @Test
    fun itOpensInPhotoModeWithNoFlashAndACaptureSaysItFailed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraActivity::class.java)
            .putExtra("media_type", "media_type_image")
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.flashButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.modeSwitcher).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.doneButton).visibility)

        activity.findViewById<View>(R.id.captureButton).performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals(activity.getString(R.string.captureFailed), ShadowToast.getTextOfLatestToast())
        // The button is enabled again after the failure, so another capture can be pressed.
        assertTrue(activity.findViewById<View>(R.id.captureButton).isEnabled)
    }
}
