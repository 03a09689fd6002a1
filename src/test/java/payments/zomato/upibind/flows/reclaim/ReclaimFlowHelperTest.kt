/*
 * Drives ReclaimFlowHelper inside a Robolectric activity and reads which title its bottom sheet's
 * image-text page shows as the reclaim flow moves on. startReclaim grants the phone-state
 * permissions, sets the emulated SIM's number and carrier, and shows a ReclaimFlowResponse. That
 * response has two SIM buttons, a loading title and two error screens, each with its own title.
 * Tests then tap the page's left button or call startOtpFlow, and compare the shown title with
 * those titles to tell which stage the helper has reached.
 */
package payments.zomato.upibind.flows.reclaim

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.generic.commondata.ErrorScreen
import payments.zomato.upibind.generic.views.fragments.imagetext.DualSimButtonsData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.upibind.network.ZDeserializer

@RunWith(AppHostRunner::class)
class ReclaimFlowHelperTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * A no-op listener; these tests judge the flow only by the shown title.
     */
    private val listener = object : ReclaimListener {
        override fun onSuccess(actionItem: ActionItemData?) {}
        override fun onDismiss() {}
    }

    /**
     * The title is put into the JSON unescaped, so it must not hold quotes or backslashes.
     */
    private fun screen(title: String) =
        ZDeserializer.fromJson("{\"title\":{\"text\":\"$title\"}}", ErrorScreen::class.java)

    private fun simButton(text: String) = ButtonData().apply {
        this.text = text
        clickAction = ActionItemData(
            actionType = "deeplink",
            payload = DeeplinkActionData(url = "app://upi/send_sms", payload = "{\"sim\":0}")
        )
    }

    private fun startReclaim(phoneNumber: String?): Pair<ReclaimFlowHelper, HostActivity> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Both permissions are granted so the helper can read the line number set below.
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val telephony = shadowOf(host.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // A null number stands for a SIM whose number the phone does not report.
        telephony.setLine1Number(phoneNumber)
        telephony.setNetworkOperatorName("Carrier One")
        val helper = ReclaimFlowHelper()
        helper.show(
            ReclaimFlowResponse(
                title = TextData("Your UPI ID moved to this phone"),
                dualSimButtonsData = DualSimButtonsData(simButton("SIM 1"), simButton("SIM 2")),
                loadingTitle = TextData("Talking to your bank"),
                errorScreen = screen("Your bank could not link this phone"),
                networkErrorScreen = screen("Your bank did not answer")
            ),
            host, listener, null
        )
        // Lets the sheet and its page finish their fragment transactions before a test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return helper to host
    }

    private fun shownTitle(helper: ReclaimFlowHelper): String {
        // Drains the main looper first, so a page change started by the last tap or call is
        // applied before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The casts fail the test if the helper shows another kind of sheet, or if no page sits
        // under the sheet's image-text tag.
        val sheet = helper.bottomSheet as UpiGenericBottomSheetWithoutRV
        val page = sheet.childFragmentManager.findFragmentByTag(sheet.getImageTextFragmentTag()) as ImageTextFragment
        return page.requireView().findViewById<TextView>(R.id.title).text.toString()
    }

    private fun tapFirstSim(helper: ReclaimFlowHelper) {
        val sheet = helper.bottomSheet as UpiGenericBottomSheetWithoutRV
        val page = sheet.childFragmentManager.findFragmentByTag(sheet.getImageTextFragmentTag()) as ImageTextFragment
        // Presses buttonLeft, the page's left button.
        page.requireView().findViewById<View>(R.id.buttonLeft).performClick()
    }

    @Test
    fun aSimPickSendsTheBindingRequestAndShowsTheBanksAnswer() {
        val (helper, _) = startReclaim("9876543210")
        assertEquals("Your UPI ID moved to this phone", shownTitle(helper))

        tapFirstSim(helper)

        // After the SIM pick, the page no longer shows the response title but the network error
        // screen's title.
        assertEquals("Your bank did not answer", shownTitle(helper))
    }

    @Test
    fun withoutTheSimsNumberNothingStartsAndARefusedOtpShowsTheErrorPage() {
        val (noNumber, _) = startReclaim(null)
        // With no line number, the tap leaves the first page in place.
        tapFirstSim(noNumber)
        assertEquals("Your UPI ID moved to this phone", shownTitle(noNumber))
        // Calling startOtpFlow directly still moves the page to the loading title.
        noNumber.startOtpFlow("reclaim", "flow-1", "header")
        assertEquals("Talking to your bank", shownTitle(noNumber))

        val (helper, _) = startReclaim("9876543210")
        tapFirstSim(helper)
        helper.startOtpFlow("reclaim", "flow-1", "header")
        // With a number, the SIM pick followed by startOtpFlow ends on the error screen's title,
        // not the network error one.
        assertEquals("Your bank could not link this phone", shownTitle(helper))
    }
}
