package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

object AlertDialogUtil {

    /**
     * The alert's title and message with its buttons, each tap handed to [clickListener] with the
     * button's data. With auto-dismiss data whose time is given, the alert closes itself after
     * that many seconds and runs [alertDialogAutoDismissFunction]. Nothing is shown on a context
     * that is not a live activity.
     */
    fun showAlertDialog(
        data: AlertData?,
        ctx: Context?,
        clickListener: (ButtonData?) -> Unit,
        alertDialogAutoDismissFunction: (() -> Unit)? = null,
    ): AlertDialog? {
        val activity = (ctx as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return null
        data ?: return null
        val dialog = AlertShowUtils.showAlert(data, activity, clickListener) ?: return null
        data.autoDismissData?.timeInSeconds?.let { seconds ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isShowing) {
                    dialog.dismiss()
                    alertDialogAutoDismissFunction?.invoke()
                }
            }, seconds * 1000L)
        }
        return dialog
    }
}
