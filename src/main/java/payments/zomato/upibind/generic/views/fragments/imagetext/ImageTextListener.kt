package payments.zomato.upibind.generic.views.fragments.imagetext

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host (parent fragment or activity) of an ImageTextFragment: its buttons' actions. */
interface ImageTextListener {
    fun handleClickAction(action: ActionItemData)
}
