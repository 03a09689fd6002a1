/*
 * Opens pop-up screens the way an action does and checks the fragment each screen shows. signIn()
 * stores a signed-in user and a fixed secure ANDROID_ID before WApplication.initialize runs.
 * open() hands a type and JSON data to ActionNavigator.handleActivityAction from the home
 * activity, takes the intent that was started, builds the activity class that intent names, and
 * idles the looper. Each test reaches its fragment by tag and its views through data binding, then
 * taps a control. The T2 popup's CTA is expected to start a tel: intent. The status popup's
 * confirm and cancel, and the delivery charge close, finish the screen. The delivery charge screen
 * is built directly from an intent carrying a DeliveryChargeInfo.
 */
package app.melneren

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.action.ActionNavigator
import app.checkout.deliveryslot.DeliveryChargePopupFragment
import app.model2.DeliveryChargeInfo
import app.model2.DeliveryChargeSlabInfo
import app.model2.DeliveryChargeV2
import app.ui.binding.DeliveryChargeBinding
import app.ui.binding.DeliveryChargeSlabRowBinding
import com.elsavo.app.v2.popup.GarreLiaChargeInfoActivity
import app.core.WApplication
import app.elsavo.utilities.SignedInUserStore
import app.ui.binding.ViewHpNotifyT2PopUpBinding
import app.ui.binding.ViewHpStatusPopUpBinding
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pop-ups that home's and the order screens' actions open, through the routes that open them. */
@RunWith(AppHostRunner::class)
class MelneRenPopupsTest {

    class HomeActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        val application = RuntimeEnvironment.getApplication()
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("signedInUserResponse", "{\"account\":{\"id\":7},\"outlet\":{\"id\":5}}")
            .commit()
        // A fixed secure ANDROID_ID is put in place before WApplication is initialized.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        WApplication.initialize(application)
    }

    /**
     * Clearing the signed-in user keeps one test's login from carrying into the next.
     */
    @After
    fun signOut() = SignedInUserStore.clearSignedInUser()

    private fun open(type: String, data: String): AppCompatActivity {
        ActionNavigator.handleActivityAction(home, ActionNavigator.ActionRequest(type, data))
        // nextStartedActivity is the intent Robolectric recorded for the action, and its component
        // names the screen class to build. If the action started nothing, the test fails here.
        val intent: Intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theSecondTemplatePopupShowsItsTextsAndItsCtaCarriesOutItsAction() {
        // The CTA's action is CALL with a PhoneNumber, so a tap is expected to start a dial intent
        // for that number.
        val screen = open("BOTTOM_POPUP_T2", "{\"HeadingText1\":\"Big sale\",\"Text\":\"Up to 20% off\",\"CTA\":" +
            "{\"Text\":\"Call us\",\"Action\":{\"ActionType\":\"CALL\",\"ActionData\":{\"PhoneNumber\":\"9876543210\"}}}}")

        val shown = screen.supportFragmentManager.findFragmentByTag("MelneRenPopup") as ModalPopupFragment2
        val binding = DataBindingUtil.getBinding<ViewHpNotifyT2PopUpBinding>(shown.requireView())!!
        assertEquals("Big sale", binding.title1Htv.text.toString())
        assertEquals("Up to 20% off", binding.descriptionHtv.text.toString())
        assertEquals("Call us", binding.bottomCtaHtv.text.toString())

        binding.bottomCtaHtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dial intent is read from the pop-up screen's shadow, since that screen is the one
        // that started it.
        assertEquals("tel:9876543210", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun theStatusPopupShowsItsHeadingAndItsConfirmClosesTheScreen() {
        val screen = open("STATUS_POPUP", "{\"Heading\":\"Order placed\",\"Text\":\"It arrives tomorrow\"}")

        val shown = screen.supportFragmentManager.findFragmentByTag("HPStatusPopUp") as StatusPopUpFragment2
        val binding = DataBindingUtil.getBinding<ViewHpStatusPopUpBinding>(shown.requireView())!!
        assertEquals("Order placed", binding.titleHtv.text.toString())
        assertEquals("It arrives tomorrow", binding.descriptionHtv.text.toString())

        binding.confirmButton.performClick()
        // The screen closes 200 ms after the pop-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // isFinishing is checked only after the looper's clock has moved past that 200 ms delay.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theStatusPopupsCancelClosesTheScreenToo() {
        val screen = open("STATUS_POPUP", "{\"Heading\":\"Order placed\"}")

        val shown = screen.supportFragmentManager.findFragmentByTag("HPStatusPopUp") as StatusPopUpFragment2
        DataBindingUtil.getBinding<ViewHpStatusPopUpBinding>(shown.requireView())!!.cancelButton.performClick()
        // Like confirm, cancel is expected to finish the screen within the same 300 ms on the
        // looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCartsDeliveryChargeInfoShowsItsSlabsAndItsCloseEndsTheScreen() {
        // As the cart opens it for its delivery charge info.
        val info = DeliveryChargeInfo("Delivery charges", listOf(
            DeliveryChargeSlabInfo("Below 500", null, DeliveryChargeV2(null, "40", null))
        ), "Free above 500")
        val screen = Robolectric.buildActivity(GarreLiaChargeInfoActivity::class.java,
            Intent(home, GarreLiaChargeInfoActivity::class.java).putExtra("notify_data", info)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = screen.supportFragmentManager.findFragmentByTag("hp_delivery_charge_popup") as DeliveryChargePopupFragment
        val binding = DataBindingUtil.getBinding<DeliveryChargeBinding>(shown.requireView())!!
        assertEquals("Delivery charges", binding.headerHtv.text.toString())
        assertEquals("Free above 500", binding.iconText.text.toString())
        // Each slab is a row view under binding.rows. Child 0 is the row bound to the single slab.
        val slab = DataBindingUtil.getBinding<DeliveryChargeSlabRowBinding>(binding.rows.getChildAt(0))!!
        assertEquals("Below 500", slab.slabHtv.text.toString())
        assertEquals("40", slab.iconText.text.toString())

        binding.closeHiv.performClick()
        // The looper's clock is advanced 300 ms, as for the status popup, before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(screen.isFinishing)
    }
}
