package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of a GenericUpiTitleImageFragment: told of a tap on the page's snippet. */
interface GenericUpiTitleImageListener {
    fun onActionClick(clickAction: ActionItemData)
}
