package payments.zomato.paymentkit.base

import android.app.Activity
import com.zomato.ui.atomiclib.data.StatusBarHost
import payments.zomato.paymentkit.common.PaymentsClientCommunicationInterface

/**
 * The kit's page host: the kit's toolbar page ([BaseActivity]), the status bar it styles, and the
 * observer through which the page talks to the client.
 */
abstract class PaymentsBaseActivity : BaseActivity(), StatusBarHost, PaymentsClientCommunicationInterface {

    /** Gives the page the default status bar; a page with its own colours overrides it. */
    open fun setupDefaultStatusBar(activity: Activity) {
        configureDefaultStatusBar(activity)
    }
}
