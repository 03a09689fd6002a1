/*
 * Shows the confirmation dialog in a themed host activity and records which listener callbacks it
 * makes. Showing it and clicking on it each need the main looper idled before checking, since the
 * fragment commits run there. With data, the texts are shown and a click reports only the confirm
 * and removes the dialog. Without data, the dialog cancels and reports the cancel.
 */
package app.popup

import android.os.Bundle
import android.os.Looper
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
class HPConfirmationDialogTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the AppCompat views inflate with
            // AppTheme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Keeps the callbacks in the order they arrive, so a stray extra call shows up in the list.
     */
    private class Recorder : HPConfirmationDialog.ConfirmationListener {
        val events = mutableListOf<String>()
        override fun onConfirmClicked() { events.add("confirm") }
        override fun onCancel() { events.add("cancel") }
    }

    @Test
    fun confirmingShowsTheTextsClosesAndReportsOnlyTheConfirm() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val recorder = Recorder()
        val data = HPConfirmationDialog.HPConfirmationData("Remove item?", "It leaves your cart.", "Remove", "Keep")
        // show commits through the fragment manager, so the dialog only exists after the idle on
        // the next line.
        HPConfirmationDialog.newInstance(data, recorder).show(activity.supportFragmentManager, HPConfirmationDialog.getTag())
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(HPConfirmationDialog.getTag()) as HPConfirmationDialog
        val view = dialog.requireView()
        assertEquals("Remove item?", view.findViewById<android.widget.TextView>(app.R.id.headerHtv).text.toString())
        assertEquals("It leaves your cart.", view.findViewById<android.widget.TextView>(app.R.id.descriptionHtv).text.toString())

        // A click on the root layout counts as the confirm.
        view.findViewById<android.view.View>(app.R.id.rootLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the confirm is reported, even though the dialog also closes.
        assertEquals(listOf("confirm"), recorder.events)
        // After the confirm, no fragment remains under the dialog's tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag(HPConfirmationDialog.getTag()))
    }

    @Test
    fun withoutDataTheDialogCancelsItselfAndReportsTheCancel() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val recorder = Recorder()
        // With null data, the dialog cancels and reports it without being clicked.
        HPConfirmationDialog.newInstance(null, recorder).show(activity.supportFragmentManager, HPConfirmationDialog.getTag())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel"), recorder.events)
    }
}
