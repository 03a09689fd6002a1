package payments.zomato.upibind.generic.alertbox

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Shows a UPI alert box: its title and subtitle, with its positive and negative buttons. */
object AlertBoxManager {
    fun showAlertBox(
        context: Context,
        data: GenericAlertBoxData,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(data.title)
        .setMessage(data.subtitle)
        .setPositiveButton(data.positiveButtonData, positiveListener)
        .setNegativeButton(data.negativeButtonData, negativeListener)
        .show()
}
