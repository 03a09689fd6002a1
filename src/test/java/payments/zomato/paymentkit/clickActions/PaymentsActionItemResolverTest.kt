/*
 * Tests resolveActionItem on a bare AppCompatActivity themed with PaymentsAppTheme. A recording
 * PaymentSdkCommunicator is installed in PaymentsGlobalStore, so every action the kit forwards to
 * the host app can be inspected. The store is global, so setUp installs the host and tearDown
 * clears it to keep it from leaking into other tests. Fragment transactions run on the main
 * looper, so each test idles the looper after a resolve before it looks up the sheet by tag.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.AppHostRunner
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.genericsheet.PaymentGenericBottomSheet
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The kit's action resolver as the payment screens call it: the generic payment sheet opens on the
 * screen, a dismiss closes the top sheet (which runs its own dismiss action) before the screen,
 * and what the kit doesn't know (a deeplink) goes on to the host app.
 */
@RunWith(AppHostRunner::class)
class PaymentsActionItemResolverTest {

    private class Host : PaymentSdkCommunicator {
        /**
         * Filled in call order; the tests read its size, its single entry or its first pair.
         */
        val resolved = ArrayList<Pair<Context, ActionItemData?>>()
        override fun resolveActionItemData(context: Context, actionItemData: ActionItemData?, handleActionSource: ActionSourceData?) {
            resolved.add(context to actionItemData)
        }
        /**
         * An AppConfigState that keeps every member at the interface's defaults.
         */
        override val appConfig = object : AppConfigState {}
        override val customThemeStyleFromBusiness: Int? = null
        override val appVersion = 1
        override fun getPaymentsClient(context: Context, authToken: String, baseURL: String): PaymentsFunctions = throw UnsupportedOperationException()
        override fun openLoginPage(activity: Activity) {}
        override fun trackNCV(cleverTapTitle: String, shortMessage: String, longMessage: String, extras: String, exception: Exception?, throwable: Throwable?, pageName: String?) {}
        override fun getPersonalDetailsIntent(context: Context) = Intent()
        override fun getHomeIntent(context: Context) = Intent()
        override fun getLoginIntent(context: Context) = Intent()
        override fun getFaqIntent(context: Context) = Intent()
    }

    private val host = Host()
    /**
     * lateinit because the activity has to be built after the communicator is installed in setUp.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>

    @Before
    fun setUp() {
        // Installed before the activity is built, so the kit finds a host from the first callback
        // onward.
        PaymentsGlobalStore.initCommunicator(host)
        // A payment screen: the resolver dismisses sheets on the kit's AppCompat screens.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the unstarted activity so that it applies before setup() creates and
        // inflates the screen.
        controller.get().setTheme(R.style.PaymentsAppTheme)
        controller.setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        // Clears the global reference so later tests start without this host.
        PaymentsGlobalStore.paymentSdkCommunicator = null
    }

    /**
     * Returns null both when no fragment has that tag and when the tagged fragment is not a
     * PaymentGenericBottomSheet.
     */
    private fun sheet() =
        controller.get().supportFragmentManager.findFragmentByTag("PaymentGenericBottomSheet") as? PaymentGenericBottomSheet

    @Test
    fun theGenericPaymentSheetOpensOnTheScreenAndADismissClosesItButNotTheScreen() {
        val activity = controller.get()
        // A deeplink is not one of the kit's own actions, so when the sheet is dismissed it has to
        // reach the host.
        val backToCart = ActionItemData("deeplink", DeeplinkActionData(url = "app://cart"))
        // The sheet data carries only a header title and a dismissAction, enough to check the
        // rendered title and the forwarded dismiss.
        val page = PaymentGenericBottomSheetData(
            headerData = PaymentGenericBottomSheetData.HeaderData(titleData = TextData("Pay on delivery")),
            dismissAction = backToCart,
        )

        // true means the kit handled the action itself rather than passing it on.
        assertTrue(resolveActionItem(activity, ActionItemData("open_payment_generic_bottom_sheet", page)))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = sheet()
        assertNotNull(shown)
        // requireView() throws if the sheet's view is not yet created, which would mean the idle
        // above did not run the show.
        val title = shown!!.requireView().findViewById<StaticTextView>(R.id.title)
        assertEquals("Pay on delivery", title.getText()?.toString())

        // The open sheet is the top sheet, so dismiss_page closes it rather than the screen.
        assertTrue(resolveActionItem(activity, ActionItemData("dismiss_page")))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet())
        // The screen stays open because the dismiss was used up by the sheet.
        assertFalse(activity.isFinishing)
        // single() also checks that exactly one action reached the host, the sheet's own dismiss
        // action, passed on by identity.
        assertSame(backToCart, host.resolved.single().second)
    }

    @Test
    fun aDeeplinkGoesOnToTheHostUnlessOnlyTheKitsOwnActionsAreAsked() {
        val activity = controller.get()
        // The order id in the URL is only test data; identity checks below compare the object
        // itself.
        val deeplink = ActionItemData("deeplink", DeeplinkActionData(url = "app://orders/A31"))

        // With returnDataOnly the resolver handles only the kit's own actions, so it returns false
        // and forwards nothing.
        assertFalse(resolveActionItem(activity, deeplink, returnDataOnly = true))
        assertTrue(host.resolved.isEmpty())

        // An action_list is resolved item by item; the plain string is not an ActionItemData and
        // reaches no one, while the deeplink is forwarded.
        assertTrue(resolveActionItem(activity, ActionItemData("action_list", listOf(deeplink, "not an action"))))
        // Exactly one forward shows that the string entry was dropped rather than sent on.
        assertEquals(1, host.resolved.size)
        assertSame(activity, host.resolved[0].first)
        assertSame(deeplink, host.resolved[0].second)
    }
}
