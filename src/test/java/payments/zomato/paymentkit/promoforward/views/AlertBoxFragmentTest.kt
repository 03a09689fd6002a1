/*
 * Shows AlertBoxFragment as a dialog over a host activity that implements its listener and records
 * each callback by name. The tests check the rendered text, which button rows are visible, and the
 * order in which a tap reaches the host. This holds both when the alert is shown from the activity
 * and when it is shown from a child fragment manager.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.evdara.app.AppHostRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

@RunWith(AppHostRunner::class)
class AlertBoxFragmentTest {

    /**
     * heard keeps callback names in call order, so one list checks both which callbacks ran and in
     * what sequence.
     */
    class HostActivity : FragmentActivity(), AlertBoxFragment.AlertBoxListener {
        val heard = ArrayList<String>()
        override fun onPositiveClicked(dialog: Dialog?, alertBoxData: AlertBoxData) { heard.add("positive") }
        override fun onNegativeClicked(dialog: Dialog?, alertBoxData: AlertBoxData) { heard.add("negative") }
        override fun onDialogDismiss(alertBoxData: AlertBoxData) { heard.add("dismiss") }
    }

    @Test
    fun theAlertShowsItsTextHidesAButtonWithNoColourAndTellsItsHostOfATapThenOfTheDismiss() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The negative button has no colour, so its row is expected to be GONE while the coloured
        // positive row stays visible.
        val data = AlertBoxData(
            title = "Offer applied", subtitle = "Pay with this card to keep it",
            positiveButtonData = AlertBoxData.ButtonData("Keep offer", "#FF2E7D32"),
            negativeButtonData = AlertBoxData.ButtonData("Remove", null)
        )

        val alert = AlertBoxFragment.newInstance(data)
        alert.show(activity.supportFragmentManager, AlertBoxFragment.TAG)
        // Runs the show transaction now so that requireView below has a view.
        activity.supportFragmentManager.executePendingTransactions()
        val root = alert.requireView()

        assertEquals("Offer applied", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Keep offer", root.findViewById<TextView>(R.id.positive_button).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.positive_button_ll).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.negative_button_ll).visibility)

        root.findViewById<View>(R.id.positive_button).performClick()
        activity.supportFragmentManager.executePendingTransactions()

        // One tap reports positive and then dismiss, and afterwards the dialog is no longer added.
        assertEquals(listOf("positive", "dismiss"), activity.heard)
        assertFalse(alert.isAdded)
    }

    @Test
    fun anAlertInsideAFragmentThatIsNoListenerStillTellsItsHost() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // A bare Fragment that implements no listener. The alert sits in its child manager, yet
        // the callbacks must still land on the activity.
        val parent = androidx.fragment.app.Fragment()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        val data = AlertBoxData(title = "Offer applied", positiveButtonData = AlertBoxData.ButtonData("Keep offer", "#FF2E7D32"))

        val alert = AlertBoxFragment.newInstance(data)
        alert.show(parent.childFragmentManager, AlertBoxFragment.TAG)
        parent.childFragmentManager.executePendingTransactions()
        alert.requireView().findViewById<View>(R.id.positive_button).performClick()
        parent.childFragmentManager.executePendingTransactions()

        assertEquals(listOf("positive", "dismiss"), activity.heard)
    }
}
