/*
 * Tests the snippet interaction provider that getPaymentsSnippetInteractionProvider returns for a
 * FragmentActivity. A recording host installed in PaymentsGlobalStore captures every action the
 * provider forwards, along with the context it came from. Click actions are passed on unchanged; a
 * deeplink string is wrapped in a deeplink ActionItemData, while a null or empty one is dropped.
 * The host is installed in setUp and cleared in tearDown because the store is shared across tests.
 */
package payments.zomato.paymentkit.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

@RunWith(AppHostRunner::class)
class PaymentsSnippetInteractionProviderImplTest {

    /** The host app's side of the kit, recording the actions it is asked to open and from where. */
    private class Host : PaymentSdkCommunicator {
        /**
         * Each entry pairs the context the action was raised from with the action, in call order.
         */
        val resolved = ArrayList<Pair<Context, ActionItemData?>>()
        override fun resolveActionItemData(context: Context, actionItemData: ActionItemData?, handleActionSource: ActionSourceData?) {
            resolved.add(context to actionItemData)
        }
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
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        // Must come before the activity is built so that the provider finds this host.
        PaymentsGlobalStore.initCommunicator(host)
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        // Resets the global reference so later tests start without this host.
        PaymentsGlobalStore.paymentSdkCommunicator = null
    }

    @Test
    fun aSnippetsClickActionGoesToTheHostFromTheScreensActivity() {
        val activity = controller.get()
        // Any action type would do here; the test checks only that the object is forwarded
        // unchanged.
        val action = ActionItemData("open_payment_web_view")

        // The provider is made from the activity, and that activity is the context the host
        // receives.
        getPaymentsSnippetInteractionProvider(activity).handleClickAction(action)

        assertEquals(1, host.resolved.size)
        assertSame(activity, host.resolved[0].first)
        assertSame(action, host.resolved[0].second)
    }

    @Test
    fun aDeeplinkGoesToTheHostAsADeeplinkActionAndAnEmptyOneGoesNowhere() {
        val activity = controller.get()
        val provider = getPaymentsSnippetInteractionProvider(activity)

        // Both an empty string and null are dropped before anything reaches the host.
        provider.fireDeeplink("")
        provider.fireDeeplink(null)
        assertTrue(host.resolved.isEmpty())

        // A non-empty URL is wrapped and forwarded exactly once.
        provider.fireDeeplink("app://wallet")
        assertEquals(1, host.resolved.size)
        assertSame(activity, host.resolved[0].first)
        // The wrapped action is built by the provider, so its type and payload are checked by
        // value, not by identity.
        val action = host.resolved[0].second!!
        assertEquals("deeplink", action.actionType)
        assertEquals("app://wallet", (action.payload as DeeplinkActionData).url)
    }
}
