package payments.zomato.upibind.generic.bottomsheet

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Sets up a UPI sheet's dialog: it opens expanded, and its close icon closes it. */
object BottomSheetHelper {
    fun setup(
        dialog: Dialog?,
        fragmentContainer: View?,
        contentFrame: View?,
        closeIcon: View?,
        onClose: () -> Unit
    ) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        closeIcon?.setOnClickListener {
            onClose()
            dialog?.dismiss()
        }
    }
}
