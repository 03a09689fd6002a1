/*
 * Handles a tap on a sheet button by checking the action's type, case-insensitively, and calling
 * into the sheet. Close-type actions only close it. Result and snapshot actions act first and then
 * close. The API-style actions leave the sheet open, show loading on the anchor view and pass the
 * whole action on. An unmatched type does nothing beyond the click hook, and repeated taps are
 * debounced by the base class built with 500L.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

/**
 * A [com.zomato.ui.atomiclib.utils.DebouncedOnClickListener] implementation used
 * by [UpiGenericBottomSheet] for generic button action clicks.
 */
class ButtonClickListener(
    button: ButtonData,
    private val action: ActionItemData,
    private val sheet: UpiGenericBottomSheet,
    private val anchor: View
) : DebouncedOnClickListener(500L) {

    override fun onDebouncedClick(view: View) {
        // This hook runs before the type check, so it fires even when no branch matches.
        AtomicLibInit.instance.onButtonClick()
        when {
            "dismiss_page".equals(action.actionType, ignoreCase = true) ||
                "close_deregister_pop_up".equals(action.actionType, ignoreCase = true) ||
                "close_remove_account_pop_up".equals(action.actionType, ignoreCase = true) -> {
                sheet.closeSheet()
            }
            "send_back_result".equals(action.actionType, ignoreCase = true) -> {
                // This passes the nested actionData rather than the action itself, and it becomes
                // null when that data is not an ActionItemData.
                sheet.notifyShare(action.actionData as? ActionItemData)
                sheet.closeSheet()
            }
            "share_snapshot".equals(action.actionType, ignoreCase = true) -> {
                sheet.shareSnapshot(action)
                sheet.closeSheet()
            }
            "deregister_upi_account".equals(action.actionType, ignoreCase = true) ||
                "upi_api_call_on_tap".equals(action.actionType, ignoreCase = true) ||
                "remove_bank_account".equals(action.actionType, ignoreCase = true) ||
                "upi_cancel_active_mandate".equals(action.actionType, ignoreCase = true) ||
                "upi_cancel_mandate_request".equals(action.actionType, ignoreCase = true) ||
                "upi_approve_mandate_request".equals(action.actionType, ignoreCase = true) ||
                "raise_upi_complaint".equals(action.actionType, ignoreCase = true) -> {
                // Loading is set on the anchor before the action is handed to the sheet, and this
                // branch never calls closeSheet.
                sheet.setButtonLoading(true, anchor)
                sheet.notifyShare(action)
            }
        }
    }
}
