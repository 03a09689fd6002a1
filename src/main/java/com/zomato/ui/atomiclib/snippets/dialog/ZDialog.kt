/*
 * Builds a plain AlertDialog from a title, a message and button texts, and hands each button tap
 * to the ClickListener with a ZDialog wrapping that dialog. show() returns null when the builder
 * has no context; otherwise it shows the dialog and returns the wrapper.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A title, a message and up to two text buttons, each reported to the [ClickListener], which
 * dismisses the dialog itself. A button without text is not shown.
 */
class ZDialog private constructor(private val dialog: AlertDialog) {

    interface ClickListener {
        fun onPositiveButtonClicked(dialog: ZDialog?)
        fun onNegativeButtonClicked(dialog: ZDialog?)
    }

    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context?) {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var listener: ClickListener? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setPositiveButtonText(text: String?) = apply { positiveText = text }
        fun setNegativeButtonText(text: String?) = apply { negativeText = text }
        fun setDialogClickListener(listener: ClickListener?) = apply { this.listener = listener }

        fun show(): ZDialog? {
            val context = context ?: return null
            // Still null while the buttons are built; the click lambdas read it only at tap time,
            // by which point it holds the wrapper.
            var zDialog: ZDialog? = null
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            // A null text adds no button, so that side's listener method is never called.
            positiveText?.let { builder.setPositiveButton(it) { _, _ -> listener?.onPositiveButtonClicked(zDialog) } }
            negativeText?.let { builder.setNegativeButton(it) { _, _ -> listener?.onNegativeButtonClicked(zDialog) } }
            // also stores the wrapper in zDialog, so a tap gets the same ZDialog the caller holds.
            return ZDialog(builder.show()).also { zDialog = it }
        }
    }
}
