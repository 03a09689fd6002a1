package payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet

import android.content.DialogInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of an UpiGenericBottomSheetWithoutRV: its showing, hiding, closing and actions. */
interface BottomSheetCallbacks {
    /** The sheet's height follows its content, up to its cap. */
    fun isExpandable(): Boolean = false

    fun onSheetShown() {}

    fun onSheetHidden() {}

    fun onSheetDismissed(dialog: DialogInterface)

    fun onActionItemClicked(actionItemData: ActionItemData)
}
