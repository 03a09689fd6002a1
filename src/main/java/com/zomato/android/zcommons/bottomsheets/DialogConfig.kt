package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * Sets a bottom sheet dialog up: its window clear so that [contentLayout] (painted [bgColor] when
 * given) shows its own shape, and the cancel button and its container calling [closeCallback].
 */
fun configureDialog(
    dialogInstance: Dialog?,
    contentLayout: View?,
    cancelButtonContainer: View?,
    cancelButton: View?,
    bgColor: Int?,
    closeCallback: () -> Unit,
) {
    dialogInstance?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    bgColor?.let { contentLayout?.setBackgroundColor(it) }
    cancelButtonContainer?.setOnClickListener { closeCallback() }
    cancelButton?.setOnClickListener { closeCallback() }
}
