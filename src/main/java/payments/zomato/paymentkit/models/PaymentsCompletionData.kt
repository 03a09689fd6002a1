package payments.zomato.paymentkit.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * What the host posts back to a payments page's client observer once it has done an action that
 * the page handed to it: the action the page follows next, if any.
 */
data class PaymentsCompletionData(
    val completionActionData: ActionItemData? = null
) : Serializable
