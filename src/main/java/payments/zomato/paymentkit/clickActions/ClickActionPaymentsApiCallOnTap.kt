package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The kit's "payments_api_call_on_tap" action: the action's request made on the payments server
 * (the kit's commons tag, which PaymentsFunctions registers), [actionSource] told of its start
 * and end, and the actions of the answer resolved by the kit's resolver.
 */
object ClickActionPaymentsApiCallOnTap {

    fun triggerNetworkCall(
        apiCallActionData: ApiCallActionData?,
        context: Context,
        actionSource: ActionSourceData?,
    ) {
        ClickActionApiOnTapExecutionHelper.performRequest(
            commonsKitTag = PaymentsFunctions.NETWORK_TAG,
            data = apiCallActionData,
            activity = (context as? Activity)?.let { WeakReference(it) },
            contextWeakReference = context,
            actionSourceData = actionSource,
        )
    }
}
