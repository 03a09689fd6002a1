package payments.zomato.upibind.flows

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the UPI toolbar's action button is tapped, with the button's action.
 */
interface OnboardingCallback {
    fun onButtonClicked(actionItemData: ActionItemData?)
}
