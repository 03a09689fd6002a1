package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/** Shows an alert that a click action carries, as the commons kit's alert dialog. */
object AlertPopupUtils {

    /**
     * The message is the alert's message, else its title; the buttons are its positive and negative
     * actions' texts, and a tap on either closes the alert. Nothing shows without a live activity.
     */
    @JvmStatic
    fun showAlert(tag: String?, context: Context?, parentClass: Activity?, alertData: AlertData) {
        val activity = (parentClass ?: context) as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val builder = ZCustomAlertDialog.Builder(activity)
        (alertData.message?.text ?: alertData.title?.text)?.let { builder.withMessage(it) }
        alertData.positiveAction?.text?.let { builder.withPositiveText(it) }
        alertData.negativeAction?.text?.let { builder.withNegativeText(it) }
        builder.show()
    }
}
