package payments.zomato.upibind.upiui.customAlertPopup

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/**
 * The UPI screens' alert: the alert's title and message with its buttons. The positive button
 * runs [onPositiveClickListener] with the activity; the negative one only closes the alert.
 */
object AlertPopupHelper {
    fun showAlert(
        activity: Activity?,
        alertData: AlertData?,
        onPositiveClickListener: ((Activity) -> Unit)? = null,
        onNegativeClickListener: ((Activity) -> Unit)? = null,
    ): AlertDialog? {
        if (activity == null || alertData == null || activity.isFinishing || activity.isDestroyed) return null
        val builder = AlertDialog.Builder(activity)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text)
            .setCancelable(alertData.isBlocking != true)
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> onPositiveClickListener?.invoke(activity) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> onNegativeClickListener?.invoke(activity) }
        }
        return builder.show()
    }

    fun showAlertPopup(activity: Activity?, alertData: AlertData?): AlertDialog? = showAlert(activity, alertData)
}
