/*
 * Builds and shows the type 1 payments popup as an AlertDialog. The public entry first checks that
 * the context still maps to a usable activity. The private builder then inflates the themed
 * layout, wraps it in the dialog, binds data through PaymentsPopupType1View and logs a page view.
 * Both button callbacks send their data to the same caller-supplied actionHandler, then dismiss
 * the dialog and log a page_dismiss event. onDismiss runs on any dismissal, including
 * cancellation, because the dialog is cancelable.
 */
package payments.zomato.paymentkit.popup

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.R

object PaymentsPopupType1Utils {

    fun showPaymentsPopupType1PopupSafely(
        data: PaymentsPopupType1Data?,
        context: Context?,
        actionHandler: (ButtonData?) -> Unit,
        onDismiss: ((DialogInterface?) -> Unit)? = null
    ) {
        // A null context, or an activity that isActivityInvalid rejects, ends the call with
        // nothing shown, so no dialog is attached to an unusable window.
        if (context == null || ListUtils.isActivityInvalid(ViewUtils.getActivity(context))
        ) return
        showPaymentsPopupType1Dialog(data, context, actionHandler, onDismiss)
    }

    private fun showPaymentsPopupType1Dialog(
        data: PaymentsPopupType1Data?,
        context: Context,
        actionHandler: (ButtonData?) -> Unit,
        onDismiss: ((DialogInterface?) -> Unit)? = null
    ) {
        // Null data means nothing is inflated or shown, and onDismiss is never called.
        data ?: return
        // Only the inflated content uses the payments theme; the builder below gets the plain
        // context.
        val dialogView = LayoutInflater.from(
            ThemeUtils.getThemedContext(
                context,
                R.style.PaymentsAppTheme
            )
        ).inflate(
            R.layout.payments_popup_type_1,
            null,
            false
        )

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)

        dialogBuilder.setOnDismissListener {
            onDismiss?.invoke(it)
        }
        val dialog = dialogBuilder.create()
        // A transparent window background lets the rounded background painted by the view show its
        // corners.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val viewHolder = object : PaymentsCustomPopupType1DialogCommunicator {
            override fun onPositiveButtonClicked(buttonData: ButtonData?) {
                if (ListUtils.isActivityInvalid(ViewUtils.getActivity(context))
                ) return
                // The isShowing check means a click arriving after the dialog has gone does
                // nothing, so actionHandler is not run for a dismissed popup.
                if (dialog.isShowing) {
                    actionHandler(buttonData)
                    dialog.dismiss()
                    AtomicLibInit.settings.getAnalyticsProvider2()?.trackPageEvent(
                        data,
                        "page_dismiss"
                    )
                }
            }

            override fun onNegativeButtonClicked(buttonData: ButtonData?) {
                if (ListUtils.isActivityInvalid(ViewUtils.getActivity(context))
                ) return
                if (dialog.isShowing) {
                    actionHandler(buttonData)
                    dialog.dismiss()
                    AtomicLibInit.settings.getAnalyticsProvider2()?.trackPageEvent(
                        data,
                        "page_dismiss"
                    )
                }
            }
        }

        val popupView = PaymentsPopupType1View(dialogView, viewHolder)

        dialog.setCancelable(true)

        with(popupView) {
            setData(data)
        }

        AtomicLibInit.settings.getAnalyticsProvider2()?.trackPageView(data)

        dialog.show()
        // The popup spans 80% of the screen width
        val layoutParams = WindowManager.LayoutParams()
        // The current window attributes are copied so that only the width changes; a 1080 px wide
        // screen gives (1080 * 0.8).toInt() = 864 px.
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = (ViewUtils.getScreenWidth(context) * 0.8).toInt()
        dialog.window?.attributes = layoutParams
    }


}
