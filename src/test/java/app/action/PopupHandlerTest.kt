/*
 * Checks, under the app's own runner, how server pop-ups reach the screen.
 * PopupHandler.parsePopupAction turns a PopupResponse into a pop-up, and showPopup either starts a
 * pop-up activity with its data as a JSON extra or shows a dialog fragment on the home activity;
 * ActionNavigator.handleActivityAction starts screens straight from an action type and its JSON.
 * Before each test a signed-in user and a device id are stored and the application is initialised,
 * and afterwards the user is cleared. Started intents are read from the home activity's shadow,
 * and where needed the screen is built from them to check the fragment it shows.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.core.WApplication
import app.elsavo.utilities.SignedInUserStore
import app.melneren.StatusPopUpFragment
import app.model2.PopupResponse
import app.model2.PromoBanner
import app.zaltavan.popup.OrderPaymentViewModel
import app.zaltavan.popup.ZaltaVanActivity
import app.ui.binding.ViewHpBasePopUpBinding
import com.elsavo.app.v2.popup.HPNotifyActivity
import com.elsavo.app.v2.popup.HPNotifyT2Activity
import com.elsavo.app.v2.popup.HPStatusPopupActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Run under the app itself (ElsaVoApp), which starts what the pop-up screens' tracking goes through.
@RunWith(AppHostRunner::class)
class PopupHandlerTest {

    /**
     * The host activity every pop-up is shown from or started by.
     */
    class HomeActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so AppCompat finds an AppCompat theme when it
            // sets up the activity.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Built on first use, which is after signIn has run; each test instance gets its own home
     * activity.
     */
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        val application = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the user is stored before the test body runs.
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("signedInUserResponse", USER)
            .commit()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        WApplication.initialize(application)
    }

    @After
    fun signOut() = SignedInUserStore.clearSignedInUser()

    /**
     * Builds the activity named in the intent, with that intent, through its full setup, then
     * idles the main looper so posted work such as fragment transactions has run before the caller
     * looks for fragments.
     */
    private fun open(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun homesBottomPopupOpensTheNotifyScreenWhichShowsItsBanner() {
        val popup = PopupHandler.parsePopupAction(
            PopupResponse("BOTTOM_POPUP", 1, JsonParser.parseString("{\"Message\":\"Free delivery today\",\"InnerText\":\"On orders above 500\"}"))
        )!!

        PopupHandler.showPopup(popup, home)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(HPNotifyActivity::class.java.name, started.component?.className)
        // The banner travels as Gson JSON under notify_data; its Message field becomes message.
        val banner = Gson().fromJson(started.getStringExtra("notify_data"), PromoBanner::class.java)
        assertEquals("Free delivery today", banner.message)

        // The notify screen shows the banner as a dialog fragment whose title argument is the
        // banner's message.
        val shown = open(started).supportFragmentManager.findFragmentByTag("MelneRenPopup") as DialogFragment
        assertEquals("Free delivery today", shown.requireArguments().getString("type_title"))
    }

    @Test
    fun homesPaymentDuePopupOpensThePaymentOfItsOrders() {
        val popup = PopupHandler.parsePopupAction(PopupResponse("PAYMENT_DUE_POPUP", null, JsonParser.parseString(
            "{\"DueString\":\"1 order waits for payment\",\"Orders\":[{\"OrderId\":7001,\"Amount\":1600.0}]}"
        )))!!

        // As home hands it on, with its source first.
        PopupHandler.showPopup(popup, home, null, "home")

        val started = shadowOf(home).nextStartedActivity
        assertEquals(ZaltaVanActivity::class.java.name, started.component?.className)
        assertEquals("home", started.getStringExtra("source"))
        val info = Gson().fromJson(started.getStringExtra("DATA"), OrderPaymentViewModel.PaymentInfo::class.java)
        // The middle field of OrderInfo has no JSON counterpart, so it stays null.
        assertEquals(OrderPaymentViewModel.OrderInfo(7001, null, 1600.0), info.orders!!.single())
        assertEquals("1 order waits for payment", info.dueAmountDescription)
    }

    @Test
    fun theStatusAndSecondTemplatePopupsOpenTheirScreensWithTheirData() {
        // As PopupHandler hands them on once their images are loaded.
        for ((type, screen) in listOf(
            "STATUS_POPUP" to HPStatusPopupActivity::class.java,
            "BOTTOM_POPUP_T2" to HPNotifyT2Activity::class.java
        )) {
            // Both types start their screen at once, and the raw JSON passes through unchanged
            // under NOTIFY_DATA; the type is the assert's message, so a failure names the case.
            ActionNavigator.handleActivityAction(home, ActionNavigator.ActionRequest(type, "{\"Heading\":\"$type\"}"))
            val started = shadowOf(home).nextStartedActivity
            assertEquals(type, screen.name, started.component?.className)
            assertEquals("{\"Heading\":\"$type\"}", started.getStringExtra(HPStatusPopupActivity.NOTIFY_DATA))
        }
    }

    @Test
    fun theBasePopupShowsItsContentAndItsCtaCarriesOutTheCtaAction() {
        val content = "{\"Body\":{\"Title\":\"Welcome back\"},\"CTA\":{\"Text\":\"Call us\"," +
            "\"Action\":{\"ActionType\":\"CALL\",\"ActionData\":{\"PhoneNumber\":\"9876543210\"}}}}"
        ActionNavigator.handleActivityAction(home, ActionNavigator.ActionRequest("BASE_POPUP", content))
        val screen = open(shadowOf(home).nextStartedActivity)

        // BASE_POPUP starts a screen that shows its content in a StatusPopUpFragment.
        val shown = screen.supportFragmentManager.findFragmentByTag("HPStatusPopUp") as StatusPopUpFragment
        assertEquals("Welcome back", shown.requireArguments().getString(StatusPopUpFragment.TYPE_TITLE))
        // The button is reached through the fragment's binding, and the looper is idled so that
        // the click's action has run.
        DataBindingUtil.getBinding<ViewHpBasePopUpBinding>(shown.requireView())!!.ctaHtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The CALL action ends in an intent whose data is a tel: URI with the given number.
        assertEquals("tel:9876543210", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun theAppUpdatePopupShowsTheUpdateSheetWhoseUpdateOpensTheStorePage() {
        val popup = PopupHandler.parsePopupAction(
            PopupResponse("APP_UPDATE", null, JsonParser.parseString("{\"Heading\":\"A new version\",\"Hardblock\":true}"))
        )!!

        PopupHandler.showPopup(popup, home)
        // The dialog's transaction is posted, so the looper must be idled before the fragment can
        // be found.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = home.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog") as DialogFragment
        assertEquals("A new version", shown.requireArguments().getString("type_message_header"))
        // The update button opens the store page for the app's own package.
        shown.requireView().findViewById<View>(R.id.okHtv).performClick()
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theBannerPopupShowsItsImageWithItsAction() {
        // The smallest PNG: one transparent pixel.
        val image = File(home.cacheDir, "banner.png").apply { writeBytes(Base64.getDecoder().decode(PIXEL)) }
        val popup = PopupHandler.parsePopupAction(
            PopupResponse("BANNER", null, JsonParser.parseString(
                "{\"Image\":\"${image.absolutePath}\",\"ActionType\":\"CALL\",\"ActionData\":{\"PhoneNumber\":\"9876543210\"}}"
            ))
        )!!

        PopupHandler.showPopup(popup, home)
        // The fragment appears only once the image has loaded, which one idle does not cover, so
        // this polls for up to 10 seconds, idling the looper each round.
        val deadline = System.currentTimeMillis() + 10_000
        while (home.supportFragmentManager.findFragmentByTag("HPFullScreenPopUp") == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = home.supportFragmentManager.findFragmentByTag("HPFullScreenPopUp") as DialogFragment
        assertEquals("CALL", shown.requireArguments().getString("type_message_action_type"))
        // The action data reaches the fragment re-serialised as a JSON string.
        assertEquals("{\"PhoneNumber\":\"9876543210\"}", shown.requireArguments().getString("type_message_action_data"))
    }

    private companion object {
        const val PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="

        /**
         * A minimal signed-in user: an account id, an outlet id and the outlet's city id.
         */
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
    }
}
