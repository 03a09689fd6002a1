package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View

object BottomSheetUtils {

    /**
     * Shows the sheet's cross button above [dataContainer] and runs [onCrossClicked] on its tap;
     * without a dialog (the sheet not shown) nothing is set up.
     */
    fun setupCrossButton(
        dialog: Dialog?,
        dataContainer: View?,
        crossButtonContainer: View?,
        crossButton: View?,
        onCrossClicked: () -> Unit
    ) {
        dialog ?: return
        crossButtonContainer?.visibility = View.VISIBLE
        dataContainer?.visibility = View.VISIBLE
        crossButton?.setOnClickListener { onCrossClicked() }
    }
}
