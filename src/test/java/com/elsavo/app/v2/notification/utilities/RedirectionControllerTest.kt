/*
 * Covers routes of RedirectionController and ActionNavigator under a plain Application: intents
 * for call, email, profile and rating; dismissing a dialog or an activity; showing dialogs with
 * the data and listeners passed; and logout with and without its confirmation. Simple routes use a
 * bare Activity and check the next started intent, while dialog routes use HostActivity, which
 * applies AppTheme first. Fragment routes are settled with executePendingTransactions or a looper
 * idle before any assertion. Both logout tests set a login flag in the same shared-preferences
 * file and check whether it survives.
 */
package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.action.ActionNavigator
import app.feedback.RatingViewModel
import app.popup.HPConfirmationDialog
import app.popup.HPVerifyOTPPopup
import app.popup.HardInvoiceConsentDialog
import app.popup.HardInvoiceSuccessDialog
import com.evdara.app.R
import com.evdara.app.TestServer
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedirectionControllerTest {

    /**
     * A fresh Activity for each test, so intents left by one test never reach another.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun callActionOpensTheDiallerForItsNumberAndTellsTheCaller() {
        var told: String? = null
        // The callback gets the target's string ("order") as its first argument and the action
        // type as its second, so a successful call records "order/CALL".
        val action = RedirectionController.RedirectionAction2(
            "CALL", "{\"PhoneNumber\":\"9876543210\"}",
            redirectionParams = RedirectionController.ActionTarget("order") { data, type -> told = "$data/$type" }
        )

        RedirectionController.redirectActionFromActivity(activity, action)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:9876543210", started.dataString)
        assertEquals("order/CALL", told)
    }

    @Test
    fun emailActionOpensAMailAppForItsAddress() {
        RedirectionController.redirectActionFromActivity(
            activity, RedirectionController.RedirectionAction("EMAIL", "{\"Email\":\"help@shop.test\"}")
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:help@shop.test", started.dataString)
    }

    @Test
    fun actionsWithoutTheirDataOrOfAnUnknownTypeOpenNothing() {
        var told = false
        // A target without a string, used only to see whether any failing case calls back.
        val callback = RedirectionController.ActionTarget { _, _ -> told = true }
        // Missing data, an empty number, non-JSON data and an unknown type must each start
        // nothing, finish nothing and skip the callback.
        listOf(
            RedirectionController.RedirectionAction2("CALL", null, redirectionParams = callback),
            RedirectionController.RedirectionAction2("CALL", "{\"PhoneNumber\":\"\"}", redirectionParams = callback),
            RedirectionController.RedirectionAction2("EMAIL", "not json", redirectionParams = callback),
            RedirectionController.RedirectionAction2("NO_SUCH_SCREEN", "{}", redirectionParams = callback)
        ).forEach { RedirectionController.redirectActionFromActivity(activity, it) }

        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(told)
    }

    @Test
    fun profileActionWithoutAnIdOpensTheProfileWithItsType() {
        // A null id must leave the extra out, while the type is still passed.
        RedirectionController.redirectActionFromActivity(
            activity,
            RedirectionController.RedirectionAction2("PROFILE", "{\"ProfileRedirectionId\":null,\"ProfileRedirectionType\":\"ORDERS\"}")
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HPProfileActivity::class.java.name, started.component?.className)
        assertFalse(started.hasExtra("ProfileRedirectionId"))
        assertEquals("ORDERS", started.getStringExtra("ProfileRedirectionType"))
    }

    @Test
    fun dismissClosesTheDialogFromAFragmentAndTheScreenFromAnActivity() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogFragment()
        dialog.show(host.supportFragmentManager, "dialog")
        // Ensures the dialog is added before it is dismissed.
        host.supportFragmentManager.executePendingTransactions()

        // From a fragment, DISMISS removes that dialog and leaves its activity running.
        RedirectionController.redirectActionFromFragment(dialog, RedirectionController.RedirectionAction2("DISMISS"))
        host.supportFragmentManager.executePendingTransactions()

        assertNull(host.supportFragmentManager.findFragmentByTag("dialog"))
        assertFalse(host.isFinishing)

        // From an activity, the same action finishes the activity.
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2("DISMISS"))
        assertTrue(host.isFinishing)
    }

    @Test
    fun similarProductPopupOpensTheSheetWithItsHeader() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val data = HPSimilarProductsFragment.HPSimilarProductData(
            "rice", "Similar items for you", "SIMILAR_PRODUCTS", "similar_products"
        )

        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("SIMILAR_PRODUCT_POPUP", dataPassing = arrayOf("listing", data))
        )
        host.supportFragmentManager.executePendingTransactions()

        val sheet = host.supportFragmentManager.findFragmentByTag(HPSimilarProductsFragment.TAG) as HPSimilarProductsFragment
        // The header shown is the one passed in the data.
        assertEquals("Similar items for you", sheet.binding.tvTitle.text.toString())
    }

    @Test
    fun theProfilePopupsOpenTheirDialogsWithTheDataAndListenerPassed() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var confirmed = false
        val listener = object : HPConfirmationDialog.ConfirmationListener {
            override fun onConfirmClicked() { confirmed = true }
            override fun onCancel() {}
        }
        // Four dialogs are shown in one go, each from a data object and a listener; only the
        // confirmation gets a real listener.
        listOf(
            RedirectionController.RedirectionAction2(
                "CONFIRMATION_POPUP",
                dataPassing = arrayOf(HPConfirmationDialog.HPConfirmationData("Are you sure?", "Changes are lost.", "Yes", "No"), listener)
            ),
            RedirectionController.RedirectionAction2("VERIFY_OTP_POPUP", dataPassing = arrayOf(HPVerifyOTPPopup.HPVerifyOTPData("9876543210"), null)),
            RedirectionController.RedirectionAction2(
                "PRINT_HARD_INVOICE_CONSENT_POPUP",
                dataPassing = arrayOf(HardInvoiceConsentDialog.HPPrintHardInvoiceConsentData(headerText = "Paper invoice?"), null)
            ),
            RedirectionController.RedirectionAction2(
                "PRINT_HARD_INVOICE_SUCCESS_POPUP",
                dataPassing = arrayOf(HardInvoiceSuccessDialog.HPPrintHardInvoiceSuccessData(headerText = "Done"), null)
            )
        ).forEach { RedirectionController.redirectActionFromActivity(host, it) }
        shadowOf(Looper.getMainLooper()).idle()

        val manager = host.supportFragmentManager
        // The OTP popup is tagged by its className, unlike the others, which use getTag().
        assertTrue(manager.findFragmentByTag(HPVerifyOTPPopup.className) is HPVerifyOTPPopup)
        assertTrue(manager.findFragmentByTag(HardInvoiceConsentDialog.getTag()) is HardInvoiceConsentDialog)
        assertTrue(manager.findFragmentByTag(HardInvoiceSuccessDialog.getTag()) is HardInvoiceSuccessDialog)
        val confirmation = manager.findFragmentByTag(HPConfirmationDialog.getTag()) as HPConfirmationDialog
        val view = confirmation.requireView()
        assertEquals("Are you sure?", view.findViewById<android.widget.TextView>(app.R.id.headerHtv).text.toString())
        // A click on the confirmation's root layout reaches the passed listener's
        // onConfirmClicked.
        view.findViewById<android.view.View>(app.R.id.rootLayout).performClick()
        assertTrue(confirmed)
    }

    @Test
    fun theConsentPopupRestoredWithoutItsListenerAfterARecreationIsDismissed() {
        // A controller is kept so the activity can be recreated.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val listener = object : HardInvoiceConsentDialog.ConsentListener {
            override fun onPositiveClick() {}
            override fun onNegativeClick() {}
        }
        RedirectionController.redirectActionFromActivity(
            host.get(), RedirectionController.RedirectionAction2(
                "PRINT_HARD_INVOICE_CONSENT_POPUP",
                dataPassing = arrayOf(HardInvoiceConsentDialog.HPPrintHardInvoiceConsentData(headerText = "Paper invoice?"), listener)
            )
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The listener lives only in memory, so the dialog restored after recreation has none and
        // must be gone.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.get().supportFragmentManager.findFragmentByTag(HardInvoiceConsentDialog.getTag()))
    }

    @Test
    fun orderRatingOpensTheRatingScreenWithTheOrdersData() {
        val data = HPRatingActivityV2.RatingIntentData(
            orderId = 42, OrderNumber = "ORD-42", orderRating = 4, orderedTime = "01 Dec 26, 10:00 AM",
            deliveryTime = "02 Dec 26, 11:00 AM", images = arrayListOf("https://img.test/1.png"), imageString = "1 Item"
        )

        ActionNavigator.handleActivityAction(
            activity, ActionNavigator.ActionRequest("ORDER_RATE_FULL_SCREEN", params = arrayOf(data, "order_history"))
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HPRatingActivityV2::class.java.name, started.component?.className)
        val viewModel = RatingViewModel(RuntimeEnvironment.getApplication())
        // The extras are read back through RatingViewModel, the way the rating screen reads them,
        // rather than by key.
        viewModel.readScreenSource(started.extras)
        assertEquals(42, viewModel.interactor.rating)
        assertEquals(4, viewModel.interactor.selectedReasonId)
        assertEquals("1 Item", viewModel.interactor.imageString)
        assertEquals("order_history", viewModel.interactor.source)
    }

    @Test
    fun logoutClosesTheSessionWithTheServerAndOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        // The flag is set first so that logout can be seen removing it.
        prefs.edit().putBoolean("isUserLogin", true).commit()
        val server = MockWebServer()
        // One queued empty JSON answer for the logout call.
        server.enqueue(MockResponse().setBody("{}"))
        // On the endpoints' one port, as the other tests' servers, which a later test can bind again.
        TestServer.start(server, user = null)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("LOGOUT", "{\"showConfirmationPopup\":false}")
        )
        // Logout waits on the server before it starts login, so this polls for up to 8 s of real
        // time, idling the looper between checks.
        val end = System.currentTimeMillis() + 8000
        var next = shadowOf(host).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(host).nextStartedActivity
        }
        // Returns null after one second if no request came, so the path check fails instead of
        // hanging.
        val request = server.takeRequest(1, TimeUnit.SECONDS)
        // Stopped before the assertions, so a failure does not leave the port bound for later
        // tests.
        TestServer.stop(server)

        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals("/v1/auth/logout", request?.path)
        // The key is removed, not just set to false.
        assertFalse(prefs.contains("isUserLogin"))
    }

    @Test
    fun logoutAsksFirstUnlessItsDataSaysNotAndCancellingKeepsTheSession() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("isUserLogin", true).commit()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        // With no data, logout asks first.
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2("LOGOUT"))
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one dialog is showing.
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.DialogHpAskPermissionBinding>(dialog.requireView())!!
        assertEquals(host.getString(R.string.logout_dialog_header_text), binding.titleHtv.text.toString())
        // Its second button only closes it.
        binding.valueView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Cancelling starts no login and leaves the flag set.
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(prefs.getBoolean("isUserLogin", false))
    }
}
