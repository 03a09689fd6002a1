/*
 * Checks how TransparentDialog handles back. Built without cancelable, it keeps showing after
 * onBackPressed; built with cancelable = true, back closes it.
 */
package com.elsavo.app.hpuikit.organism

import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransparentDialogTest {

    /**
     * The theme is set on the activity before setup runs its lifecycle. The dialog is therefore
     * built on a resumed activity with the AppCompat theme.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun byDefaultBackDoesNotCloseIt() {
        val dialog = TransparentDialog(activity())
        dialog.show()
        // This calls the dialog's own back handling directly rather than sending a key event.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun cancelableDialogClosesOnBack() {
        val dialog = TransparentDialog(activity(), cancelable = true)
        dialog.show()
        dialog.onBackPressed()
        assertFalse(dialog.isShowing)
    }
}
