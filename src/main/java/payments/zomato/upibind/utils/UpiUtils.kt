package payments.zomato.upibind.utils

import android.app.Activity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.common.PaymentsGlobalStore

/** The UPI screens' shared steps. */
object UpiUtils {
    /** The app's id towards the bank library: its package. */
    fun clientId(): String = ResourceUtils.getContext().packageName

    /** Hands [action] to the app that hosts the payment kit. */
    fun openAction(activity: Activity, action: ActionItemData) {
        PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(activity, action)
    }
}
