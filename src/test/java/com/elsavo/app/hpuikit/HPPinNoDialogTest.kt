/*
 * Opens HPPinNoDialog on a themed activity and drives its PIN entry field. Two digits raise no
 * toast, while four wrong digits show a Wrong PIN toast and the dialog stays open. A second test
 * checks that the close icon dismisses the dialog.
 */
package com.elsavo.app.hpuikit

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPPinNoDialogTest {

    private fun show(): HPPinNoDialog {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = HPPinNoDialog()
        dialog.show(activity.supportFragmentManager, "pin")
        // Adds the fragment at once so requireView works; the idle then runs any work the dialog
        // posted.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun aWrongFourDigitPinIsRefusedAndShorterInputWaits() {
        val dialog = show()
        val entry = dialog.requireView().findViewById<HPPinEntryEditText>(IdRes.pinEntry)

        // Two digits are fewer than a full PIN, so no check runs and no toast appears.
        entry.setText("12")
        // Null means no toast has been shown at all in this test.
        assertNull(ShadowToast.getLatestToast())

        entry.setText("1234")
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun theCloseIconDismissesTheDialog() {
        val dialog = show()

        dialog.requireView().findViewById<android.view.View>(IdRes.closeIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After dismissing, the dialog may be null, which counts as not showing.
        assertFalse(dialog.dialog?.isShowing ?: false)
    }
}
