package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.google.android.material.R as MaterialR

/**
 * Readies a bottom sheet whose cross sits above its content: the sheet's own frame is made
 * transparent so that only the content container shows as the sheet, and a tap on the cross (or on
 * its container) runs onCrossClick.
 */
fun setUpBottomSheetDialog(
    dialog: Dialog?,
    container: View?,
    crossButtonContainer: View?,
    crossButton: View?,
    onCrossClick: () -> Unit
) {
    dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    container?.visibility = View.VISIBLE
    crossButtonContainer?.visibility = View.VISIBLE
    crossButtonContainer?.setOnClickListener { onCrossClick() }
    crossButton?.setOnClickListener { onCrossClick() }
}
