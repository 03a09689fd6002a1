package payments.zomato.upibind.generic.bottomsheet

import android.graphics.Bitmap
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

/**
 * The host of a [UpiGenericBottomSheet] (its parent fragment, else its activity): it hears the
 * sheet's clicks, shares, text edits and dismissal.
 */
interface UpiGenericBottomSheetListener {
    fun onActionItemClicked(action: ActionItemData?)

    /** An action that the sheet passes on, with the image of its rows when it shared them. */
    fun handleAction(action: ActionItemData?, bitmap: Bitmap?)

    fun onTextChanged(text: String?)

    fun onSheetDismissed(dismissAllowed: Boolean, data: UpiGenericBottomSheetData?)
}
