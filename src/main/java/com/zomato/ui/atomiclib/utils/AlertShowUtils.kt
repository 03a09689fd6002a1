package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows an alert's title and message with its two buttons; a tap hands the button on. The shown dialog is returned. */
object AlertShowUtils {
    fun showAlert(alert: AlertData?, context: Context?, onButtonClick: (ButtonData?) -> Unit): AlertDialog? {
        if (alert == null || context == null) return null
        val builder = AlertDialog.Builder(context)
            .setTitle(alert.title?.text)
            .setMessage(alert.message?.text)
            .setCancelable(alert.isBlocking != true)
        alert.positiveAction?.let { button -> builder.setPositiveButton(button.text) { _, _ -> onButtonClick(button) } }
        alert.negativeAction?.let { button -> builder.setNegativeButton(button.text) { _, _ -> onButtonClick(button) } }
        return builder.show()
    }
}
