package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View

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
        headerIcon?.setOnClickListener { onDismiss() }
    }
}
