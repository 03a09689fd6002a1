package payments.zomato.upibind.utils

import android.view.View

/** Heights of the UPI sheets. */
object BottomSheetHeightUtils {
    /** Gives the sheet's view [height] pixels. */
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        if (params.height != height) {
            params.height = height
            view.layoutParams = params
        }
    }
}
