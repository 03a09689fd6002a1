/*
 * Checks when the premium checkout fragment reports a state as finished. A fake
 * PaymentSdkCommunicator, installed in PaymentsGlobalStore before each test, records every
 * reported state type. show attaches a fresh fragment with two title-only states to a new
 * activity. pass advances the main looper's clock, so each report can be pinned between two
 * instants.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.text.TextData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.evdara.app.AppHostRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

@RunWith(AppHostRunner::class)
class PremiumCheckoutFragmentTest {

    /** The host app's side of the kit, recording the premium checkout states it hears of. */
    private class Host : PaymentSdkCommunicator {
        /**
         * Reported state types, in order; the polling test clears the list between its two
         * fragments.
         */
        val completed = ArrayList<String>()
        override fun onPremiumCheckoutStateCompleted(type: String) { completed.add(type) }
        override val appConfig = object : AppConfigState {}
        override val customThemeStyleFromBusiness: Int? = null
        override val appVersion = 1
        /**
         * Throws if called, so these tests pass only while the fragment never asks the host for a
         * client.
         */
        override fun getPaymentsClient(context: Context, authToken: String, baseURL: String): PaymentsFunctions = throw UnsupportedOperationException()
        override fun openLoginPage(activity: Activity) {}
        override fun trackNCV(cleverTapTitle: String, shortMessage: String, longMessage: String, extras: String, exception: Exception?, throwable: Throwable?, pageName: String?) {}
        override fun getPersonalDetailsIntent(context: Context) = Intent()
        override fun resolveActionItemData(context: Context, actionItemData: ActionItemData?, handleActionSource: ActionSourceData?) {}
        override fun getHomeIntent(context: Context) = Intent()
        override fun getLoginIntent(context: Context) = Intent()
        override fun getFaqIntent(context: Context) = Intent()
    }

    private val host = Host()

    @Before
    fun setUp() { PaymentsGlobalStore.initCommunicator(host) }

    @After
    fun tearDown() { PaymentsGlobalStore.paymentSdkCommunicator = null }

    /**
     * A state with only a center title and no animation data, which is why center_lottie is
     * expected to be GONE.
     */
    private fun state(type: String, title: String) = PremiumCheckoutAnimationState(
        type, PremiumCheckoutAnimationStateData(PremiumCheckoutAnimationStateData.CenterContainerData(titleData = TextData(title)))
    )

    /**
     * Each call builds its own activity. commitNow attaches the fragment synchronously, so its
     * view exists on return and the first listed state, order_success_state, is already shown.
     */
    private fun show(): PremiumCheckoutFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val config = PremiumCheckoutConfig(
            orderId = "42", animationStates = listOf(state("order_success_state", "Order placed"), state("crystal_polling_state", "Finding your order"))
        )
        val fragment = PremiumCheckoutFragment.getInstance(config)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * idleFor runs every main-looper task due within that many milliseconds of simulated time.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun anOrderSuccessWithNoAnimationShowsItsTitleWithoutTheAnimationAndEndsAfterTheMediaWait() {
        val fragment = show()
        val root = fragment.requireView()

        assertEquals("Order placed", root.findViewById<TextView>(R.id.center_title).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.center_lottie).visibility)
        // Nothing is reported 2,900 ms in, and 200 ms more (3,100 ms in total) brings the report.
        // So the media wait ends after 2,900 ms and by 3,100 ms.
        pass(2_900)
        assertEquals(emptyList<String>(), host.completed)
        pass(200)
        assertEquals(listOf("order_success_state"), host.completed)
    }

    @Test
    fun thePollingStateEndsOnlyOnceBothItsAnimationAndThePollingHaveFinishedInEitherOrder() {
        val first = show()
        first.setData("crystal_polling_state")
        assertEquals("Finding your order", first.requireView().findViewById<TextView>(R.id.center_title).text.toString())
        // Polling finishes first, and the report still waits until the animation time has passed.
        first.onPostOrderPollingFinished()
        assertEquals(emptyList<String>(), host.completed)
        pass(3_100)
        assertEquals(listOf("crystal_polling_state"), host.completed)

        host.completed.clear()
        val second = show()
        second.setData("crystal_polling_state")
        // Here the animation time passes first, and nothing is reported until polling finishes.
        // The report then comes at once, with no further looper time.
        pass(3_100)
        assertEquals(emptyList<String>(), host.completed)
        second.onPostOrderPollingFinished()
        assertEquals(listOf("crystal_polling_state"), host.completed)
    }
}
