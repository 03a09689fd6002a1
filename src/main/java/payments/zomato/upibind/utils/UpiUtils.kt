package payments.zomato.upibind.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import com.zomato.ui.lib.data.action.DeeplinkActionData
import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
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

    /** The app's name towards the bank library, which is its id. */
    fun getClientName(): String = clientId()

    /** The device's id, which the UPI server keys its binding on. */
    fun getDeviceId(): String =
        Settings.Secure.getString(ResourceUtils.getContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * Hands [action] to the app that hosts the kit, from an activity. Returns whether the host took
     * it (as it tells a [HostResolution]); false when there is no activity or no host.
     */
    fun handleActionItem(context: Context, action: ActionItemData): Boolean {
        val activity = context as? Activity ?: return false
        val communicator = PaymentsGlobalStore.paymentSdkCommunicator ?: return false
        var handled = false
        communicator.resolveActionItemData(activity, action, HostResolution { handled = it })
        return handled
    }

    /** Hears from the host whether it took an action handed to it. */
    fun interface HostResolution : ActionSourceData {
        fun onResolved(handled: Boolean)
    }

    fun handleAction(context: Context, action: ActionItemData) {
        handleActionItem(context, action)
    }

    /** The last resort for an action nobody took: a deeplink's URL is opened outside the app. */
    fun fallbackAction(context: Context, action: ActionItemData) {
        (action.actionData as? DeeplinkActionData)?.url?.let { openUrl(context, it) }
    }

    fun openUrl(context: Context, url: String) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { UpiLogger.log(it) }
    }

    /** Opens the app's page in the system settings. */
    fun openSettings(context: Context?) {
        context ?: return
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Shares [bitmap] (with [text], when given) through the system's share sheet. */
    @Suppress("DEPRECATION")
    fun shareBitmap(context: Context?, text: String?, bitmap: Bitmap) {
        context ?: return
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "upi_share", null) ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        text?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Finishes [activity] with [data]'s entries as string extras (RESULT_OK), or RESULT_CANCELED
     * without data.
     */
    fun finishWithResult(activity: Activity?, data: Bundle?) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            if (data != null) {
                val result = Intent()
                for (key in data.keySet()) {
                    result.putExtra(key, data[key].toString())
                }
                it.setResult(Activity.RESULT_OK, result)
            } else {
                it.setResult(Activity.RESULT_CANCELED)
            }
            it.finish()
        }
    }

    /** A JSON object's entries, each value as its text; anything else gives no entries. */
    fun toStringMap(json: String): Map<String, String> =
        runCatching { com.google.gson.JsonParser.parseString(json).asJsonObject.entrySet() }.getOrNull()
            ?.associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
            .orEmpty()

    fun launch(activity: Activity, data: Bundle?) = finishWithResult(activity, data)

    fun closePage(context: Context?) {
        (context as? Activity)?.takeIf { !it.isFinishing }?.finish()
    }

    /** A "dismiss_page" action: the screen that shows it closes. */
    fun handleDismissPage(context: android.content.Context, action: ActionItemData) {
        (context as? Activity)?.finish()
    }
}
