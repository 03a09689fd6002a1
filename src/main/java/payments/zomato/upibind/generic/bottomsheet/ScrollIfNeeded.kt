package payments.zomato.upibind.generic.bottomsheet

import androidx.recyclerview.widget.RecyclerView

/**
 * Recalculates the sheet height unless the view model asks to keep it, which is
 * ignored when the hosting context allows dismissing.
 */
class ScrollIfNeeded(
    private val sheet: UpiGenericBottomSheet
) : (RecyclerView) -> Unit {

    fun scrollIfNeeded(view: RecyclerView) {
        // A context that is not a DismissibleSheet counts as not dismissible.
        val canDismiss = (sheet.context as? UpiGenericBottomSheet.DismissibleSheet)?.canDismiss() ?: false
        // Loading or processing holds the height only when dismissing is not allowed.
        if (!canDismiss) {
            if (sheet.viewModel?.isLoading() == true) return
            if (sheet.viewModel?.isProcessing() == true) return
        }
        sheet.recalculateHeight()
    }

    override fun invoke(view: RecyclerView) {
        scrollIfNeeded(view)
    }
}
