/*
 * Wraps ActionDialog for Kotlin callers. Builder passes the title, the message and each button's
 * string resource and colour straight to an ActionDialog.Builder. show() attaches a ClickListener
 * that hands each tap to the ActionListener as a new ZCustomDialog around the same dialog, whose
 * dismiss closes it.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context

/**
 * The camera screen's name for [ActionDialog]: a title, a message and two coloured buttons that
 * report to the [ActionListener], which dismisses the dialog itself.
 */
class ZCustomDialog private constructor(private val dialog: ActionDialog) {

    interface ActionListener {
        fun onPositiveClick(dialog: ZCustomDialog)
        fun onNegativeClick(dialog: ZCustomDialog)
    }

    fun dismiss() = dialog.dismiss()

    class Builder(context: Context) {
        private val builder = ActionDialog.Builder(context)
        private var listener: ActionListener? = null

        fun setTitle(title: String?) = apply { builder.setTitleText(title) }

        fun setMessage(message: String?) = apply { builder.setMessage(message) }

        fun setPositiveButton(textRes: Int, color: Int) = apply { builder.setPositiveAction(textRes, color) }

        fun setNegativeButton(textRes: Int, color: Int) = apply { builder.setNegativeAction(textRes, color) }

        // Read when a button is tapped, not when shown, so a change after show() still takes
        // effect.
        fun setActionListener(listener: ActionListener?) = apply { this.listener = listener }

        // Returns nothing; callers reach the dialog only through the wrapper a tap hands over.
        fun show() {
            builder.setClickListener(object : ActionDialog.ClickListener {
                override fun onPositiveClick(dialog: ActionDialog) { listener?.onPositiveClick(ZCustomDialog(dialog)) }
                override fun onNegativeClick(dialog: ActionDialog) { listener?.onNegativeClick(ZCustomDialog(dialog)) }
            }).show()
        }
    }
}
