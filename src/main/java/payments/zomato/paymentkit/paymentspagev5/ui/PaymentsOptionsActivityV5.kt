/*
 * Hosts the payment options screen. onCreate reads the page type and the payment method request
 * from the launch intent, crashes if either is missing, and places a PaymentOptionsFragment in the
 * container under the fixed tag "PaymentOptionsFragment". Activity results, back presses and the
 * client observer all reach that fragment by looking it up by the same tag, so they do nothing
 * until it is attached. Tokenisation popups are shown through the same fragment manager and are
 * skipped while the activity is closing.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.lifecycle.LiveEvent
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.tokenisation.TokenisationUtils
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class PaymentsOptionsActivityV5 : PaymentsBaseActivity(),
    PaymentOptionsFragment.PaymentsFragmentParentInteraction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_options_activity_v2)
        val args = intent?.extras
        // The as? cast gives null for an absent or wrongly typed extra, and the check below turns
        // that into a crash rather than a screen with no select or manage mode.
        val pageOptionsPageType = args?.getSerializable("page_option_page_type") as? PaymentOptionsPageType
        if (pageOptionsPageType == null) {
            throw RuntimeException("[CRASH] SDK could not figure out the request is for select or manage")
        }
        val paymentMethodRequest = args?.getSerializable("payment_method_request") as? PaymentMethodRequest
        if (paymentMethodRequest == null) {
            throw RuntimeException("[CRASH] payment methods request not present")
        }
        // The checks above guarantee that args is non-null here, so this is false when the key is
        // absent and never null; the nullable type comes only from the safe call.
        val isFromRetryFlow = args?.getBoolean("is_from_retry_flow")
        openPaymentsOptionsFragment(pageOptionsPageType, paymentMethodRequest, isFromRetryFlow)
    }

    private fun openFragment(fragment: Fragment, tag: String) {
        // Skips the transaction when the activity is finishing or destroyed, because there is no
        // screen left to show the fragment on.
        if (isFinishing || isDestroyed) return
        KeyboardHelper.hideKeyboard(this@PaymentsOptionsActivityV5)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commit()
    }

    private fun openPaymentsOptionsFragment(pageOptionsPageType: PaymentOptionsPageType, paymentMethodRequest: PaymentMethodRequest, isRetryFlow:Boolean?) {
        // After recreation, such as a rotation, the fragment manager has already restored the
        // tagged fragment, and this check keeps a fresh instance from replacing it and losing its
        // state.
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment")
        if (fragment !is PaymentOptionsFragment)
            openFragment(PaymentOptionsFragment.getInstance(pageOptionsPageType, paymentMethodRequest, isRetryFlow), "PaymentOptionsFragment")
    }

    override fun setupDefaultStatusBar(activity: Activity) {
        // Set default status bar color here
        this.configureDefaultStatusBar(this)
    }

    /**
     * Returns null until the tagged fragment exists, so callers must handle a missing observer
     * early in the lifecycle.
     */
    override fun getObserver(): LiveEvent<Event>? {
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment
        return fragment?.paymentsClientObserver
    }

    /**
     * Results are forwarded by hand to the tagged fragment, so the fragment sees every request
     * code that arrives at this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The fragment gets the first look, but the default back handling always runs afterwards, so
     * the fragment cannot cancel it.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment
        fragment?.onBackPressed()
        super.onBackPressed()
    }

    override fun openAlertBoxType2Fragment(popup: TokenisationPopup?) {
        if (isFinishing || isDestroyed) return
        TokenisationUtils.openAlertBoxType2Fragment(supportFragmentManager, popup)
    }
}
