/*
 * Tests the bottom sheet that shows an ImageTextFragment without a list. HostActivity implements
 * BottomSheetCallbacks and records each clicked action type and whether the sheet was dismissed.
 * show builds the host, shows a sheet made from an ImageTextConfig, idles the looper, and returns
 * the host with the inner fragment's view. The tests check which button areas a config shows, that
 * buttons hand their actions to the host, and that the close icon dismisses the sheet.
 */
package payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.upibind.generic.views.fragments.imagetext.DualSimButtonsData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextButtonsData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpiGenericBottomSheetWithoutRVTest {

    class HostActivity : AppCompatActivity(), BottomSheetCallbacks {
        val actions = mutableListOf<String?>()
        var dismissed = false

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the sheet's views inflate with the app
            // theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun isExpandable() = false
        override fun onSheetShown() {}
        override fun onSheetHidden() {}
        override fun onSheetDismissed(dialog: DialogInterface) {
            dismissed = true
        }

        override fun onActionItemClicked(actionItemData: ActionItemData) {
            actions += actionItemData.actionType
        }
    }

    private fun button(text: String, action: String?) = ButtonData().apply {
        this.text = text
        // A null action leaves clickAction null, giving a button that should hand nothing to the
        // host.
        clickAction = action?.let { ActionItemData(actionType = it) }
    }

    private fun show(config: ImageTextConfig): Pair<HostActivity, View> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = UpiGenericBottomSheetWithoutRV.newInstance(config)
        sheet.show(host.supportFragmentManager, "sheet")
        // Idling lets the transaction started by show run, so the sheet's child ImageTextFragment
        // exists before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val page = sheet.childFragmentManager.findFragmentByTag(sheet.getImageTextFragmentTag()) as ImageTextFragment
        return host to page.requireView()
    }

    @Test
    fun theSheetShowsItsPageAndHandsAButtonsActionToItsHost() {
        val (host, page) = show(
            ImageTextConfig(
                title = TextData("Verify your mobile number"),
                subtitle = TextData("We send an SMS from your phone"),
                dismissible = true,
                commonData = ImageTextButtonsData(topButton = button("Send SMS", "send_sms"))
            )
        )

        assertEquals("Verify your mobile number", page.findViewById<TextView>(R.id.title).text.toString())
        // With only a top button in commonData, the dual-SIM row and the bottom button are
        // expected to be hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.dualSimButtonContainer).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.bottomButton).visibility)
        page.findViewById<View>(R.id.button1).performClick()

        assertEquals(listOf<String?>("send_sms"), host.actions)
    }

    @Test
    fun simButtonsHandOnTheirOwnActionsAButtonWithoutOneDoesNothingAndTheCrossClosesTheSheet() {
        val (host, page) = show(
            ImageTextConfig(
                title = TextData("Pick the SIM of your bank number"),
                commonData = ImageTextButtonsData(bottomButton = button("Later", null)),
                dualSimButtonsData = DualSimButtonsData(button("SIM 1", "sim_1"), button("SIM 2", "sim_2"))
            )
        )

        // When dualSimButtonsData is set, the SIM row is shown and the single top button is
        // hidden.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.dualSimButtonContainer).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.button1).visibility)
        page.findViewById<View>(R.id.buttonRight).performClick()
        // The bottom button has no click action, so only sim_2 from the right SIM button reaches
        // the host.
        page.findViewById<View>(R.id.bottomButton).performClick()
        assertEquals(listOf<String?>("sim_2"), host.actions)

        assertFalse(host.dismissed)
        val sheet = host.supportFragmentManager.findFragmentByTag("sheet") as UpiGenericBottomSheetWithoutRV
        // The close icon is on the sheet's own view, not the inner page; idling lets the dismissal
        // finish, so the callback fires and the fragment is removed.
        sheet.requireView().findViewById<View>(R.id.closeIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.dismissed)
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("sheet"))
    }
}
