/*
 * Shows a LoadingDialog over a themed AppCompatActivity and checks three things: it is showing,
 * Robolectric's shadow reports it as not cancelable on a touch outside, and dismiss() hides it.
 */
package app.dialog2

import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingDialogTest {

    @Test
    fun showsItsSpinnerAndATouchOutsideDoesNotCloseIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so the activity, and the dialog built on it, use
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val dialog = LoadingDialog(controller.setup().get())
        dialog.show()

        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }
}
