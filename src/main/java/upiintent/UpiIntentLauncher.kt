package upiintent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.utility.datakitutils.response.PackageIntentData

/**
 * Opens the UPI app that the server chose with the payment URI it gave; the app's result comes
 * back to the activity under the intent data's result code.
 */
object UpiIntentLauncher {

    /**
     * False when no app on the device takes the intent, so the caller can fall back.
     */
    @JvmStatic
    fun launchIntentPayment(activity: Activity, upiIntentData: PackageIntentData): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(upiIntentData.getUri()))
        val packageName = upiIntentData.packageName()
        if (packageName.isNotEmpty()) intent.setPackage(packageName)
        return try {
            activity.startActivityForResult(intent, upiIntentData.resultCode)
            true
        } catch (e: ActivityNotFoundException) {
            trackException(e, "launch_intent_payment")
            false
        }
    }
}
