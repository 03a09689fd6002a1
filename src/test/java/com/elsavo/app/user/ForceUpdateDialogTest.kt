/*
 * Checks the forced-update dialog: it shows at launch, ignores back, and its positive button opens
 * the app's store page without dismissing. The activity runs under a plain Application, so the
 * manifest's application class is not used.
 */
package com.elsavo.app.user

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForceUpdateDialogTest {

    @Test
    fun theUpdateDialogStaysAndItsButtonOpensTheStorePage() {
        val activity = Robolectric.buildActivity(ForceUpdateDialog::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Back does not dismiss it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the click posted before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog stays, so coming back from the store without updating leaves no way on.
        assertTrue(dialog.isShowing)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${activity.packageName}", started.dataString)
    }
}
