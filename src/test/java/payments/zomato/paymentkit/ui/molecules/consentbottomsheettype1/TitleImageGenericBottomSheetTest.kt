/*
 * Shows TitleImageGenericBottomSheet on a bare FragmentActivity and checks that its title and
 * subtitle views carry the two strings from TextTextImageGenericBottomSheetData, with null as the
 * third value.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TitleImageGenericBottomSheetTest {

    @Test
    fun theSheetShowsTheTitleAndSubtitleItIsGiven() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        TitleImageGenericBottomSheet.newInstance(
            TextTextImageGenericBottomSheetData("Card saved", "You can pay with it next time", null)
        ).show(activity.supportFragmentManager, TitleImageGenericBottomSheet.TAG)
        // show() only commits the transaction. Executing the pending transactions makes the
        // fragment and its view exist before the lookup below.
        activity.supportFragmentManager.executePendingTransactions()
        // The sheet is found by the same TAG it was shown with, and requireView throws if its view
        // was not created.
        val root = activity.supportFragmentManager
            .findFragmentByTag(TitleImageGenericBottomSheet.TAG)!!.requireView()

        assertEquals("Card saved", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("You can pay with it next time", root.findViewById<TextView>(R.id.subtitle).text.toString())
    }
}
