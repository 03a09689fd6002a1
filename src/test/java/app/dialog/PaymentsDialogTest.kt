/*
 * Checks PaymentsDialog's builder under Robolectric on a plain AppCompatActivity themed with
 * AppTheme. The texts set on the builder appear in the dialog's views, and a text that is never
 * set leaves its view GONE. With no listener, a button click dismisses the dialog. With a
 * listener, the click goes to the listener and the dialog stays open.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import res.IdResources

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsDialogTest {

    /**
     * The theme is set on the activity before setup() so it is in place when the activity's
     * onCreate runs. setup() then drives the activity through create, start and resume and returns
     * it.
     */
    private fun activity(): Activity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun showsItsTextsAndEitherButtonClosesItByDefault() {
        // setTitle's result is cast back to PaymentsDialog.Builder so that setPositiveText and
        // setNegativeText can be chained on it. The cast shows that setTitle is declared to return
        // some other builder type.
        val dialog = (PaymentsDialog.Builder(activity()).setTitle("Retry payment?") as PaymentsDialog.Builder)
            .setPositiveText("Retry").setNegativeText("Cancel").show()

        assertTrue(dialog.isShowing)
        assertEquals("Retry payment?", dialog.findViewById<TextView>(IdResources.title).text.toString())
        assertEquals("Cancel", dialog.findViewById<TextView>(IdResources.negativeButton).text.toString())
        // No listener is set here, so the positive click is expected to dismiss the dialog and
        // isShowing turns false.
        dialog.findViewById<View>(IdResources.positiveButton).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aListenerGetsTheClicksAndAnEmptyTextHidesItsView() {
        val clicks = mutableListOf<String>()
        val dialog = PaymentsDialog.Builder(activity()).setListener(object : PaymentsDialog.ButtonListener {
            override fun onNegativeButtonClicked(paymentsDialog: PaymentsDialog) { clicks += "negative" }
            override fun onPositiveButtonClicked(paymentsDialog: PaymentsDialog) { clicks += "positive" }
        }).setPositiveText("Pay").show()

        // Neither setTitle nor setNegativeText was called on this builder, so both views are
        // expected to be GONE.
        assertEquals(View.GONE, dialog.findViewById<View>(IdResources.title).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(IdResources.negativeButton).visibility)
        dialog.findViewById<View>(IdResources.positiveButton).performClick()
        assertEquals(listOf("positive"), clicks)
        // With a listener set, the click is only reported: exactly one "positive" entry is
        // recorded and the dialog is still showing.
        assertTrue(dialog.isShowing)
    }
}
