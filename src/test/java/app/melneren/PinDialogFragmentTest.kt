/*
 * Shows PinDialogFragment in a themed AppCompatActivity and types into its HPPinEntryEditText.
 * Entering "5692" is expected to dismiss the dialog. A three-character entry raises no toast. A
 * full wrong entry shows "Wrong PIN" and leaves the dialog open.
 */
package app.melneren

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.hpuikit.HPPinEntryEditText
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class PinDialogFragmentTest {

    private fun show(): PinDialogFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = PinDialogFragment()
        // The dialog is added under the tag "pin". Idling the looper lets the transaction commit,
        // so requireView() has a view to return.
        dialog.show(activity.supportFragmentManager, "pin")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun theDebugPinClosesTheDialog() {
        val dialog = show()
        dialog.requireView().findViewById<HPPinEntryEditText>(ViewIds.pinEntryText).setText("5692")
        shadowOf(Looper.getMainLooper()).idle()
        // The check passes whether the dialog is gone or just not showing after dismissal.
        assertFalse(dialog.dialog?.isShowing == true)
    }

    @Test
    fun aWrongPinKeepsItOpenWithAToastAndShortInputIsNotChecked() {
        val dialog = show()
        val entry = dialog.requireView().findViewById<HPPinEntryEditText>(ViewIds.pinEntryText)
        // With only three characters, no check is expected to run, so no toast appears.
        entry.setText("569")
        assertEquals(0, ShadowToast.shownToastCount())
        entry.setText("1234")
        // Posted work is drained before the latest toast's text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        // A wrong PIN leaves the dialog showing, so the user can enter it again.
        assertTrue(dialog.dialog!!.isShowing)
    }
}
