package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View
import com.google.android.material.R as MaterialR

object ViewUtils2Dialog {
    /** A sheet's dialog closes on a tap outside it or on its header icon, through [onDismiss]. */
    fun setupDialog(
        dialog: Dialog?,
        container: View?,
        header: View?,
        headerIcon: View?,
        onDismiss: () -> Unit,
    ) {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.findViewById<View>(MaterialR.id.touch_outside)?.setOnClickListener { onDismiss() }
        headerIcon?.setOnClickListener { onDismiss() }
    }
}
