package payments.zomato.upibind.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import payments.zomato.upibind.Ids
import java.util.Calendar
import payments.zomato.paymentkit.common.PaymentsGlobalStore

/** The UPI screens' shared steps. */
object UpiUtils {
    /** The app's id towards the bank library: its package. */
    fun clientId(): String = ResourceUtils.getContext().packageName

    /** Hands [action] to the app that hosts the payment kit. */
    fun openAction(activity: Activity, action: ActionItemData) {
        PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(activity, action)
    }

    /** Shows [data]'s text on a UPI button (a frame holding its title and progress bar). */
    fun setButtonData(button: View?, data: ButtonData) {
        button?.findViewById<TextView>(Ids.title)?.text = data.text
        button?.isEnabled = data.isActionDisabled != ButtonData.BUTTON_ACTION_DISABLED
    }

    /**
     * Opens a date picker at today, limited to the action's dates (dd/MM/yyyy) where it gives
     * them; the picked date goes to [listener].
     */
    fun openDatePicker(activity: Activity, data: OpenDatePickerClickActionData, listener: DatePickerDialog.OnDateSetListener) {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            activity, listener,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        parseDate(data.startDate)?.let { dialog.datePicker.minDate = it }
        parseDate(data.endDate)?.let { dialog.datePicker.maxDate = it }
        dialog.show()
    }

    private fun parseDate(date: String?): Long? = date?.let {
        runCatching { java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse(it)?.time }.getOrNull()
    }

    /** A "dismiss_page" action: the screen that shows it closes. */
    fun handleDismissPage(context: android.content.Context, action: ActionItemData) {
        (context as? Activity)?.finish()
    }
}
