package payments.zomato.upibind.flows.reclaim

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of a reclaim: the account came back, or the flow ended. */
interface ReclaimListener {
    fun onSuccess(actionItem: ActionItemData?)

    fun onDismiss()
}
