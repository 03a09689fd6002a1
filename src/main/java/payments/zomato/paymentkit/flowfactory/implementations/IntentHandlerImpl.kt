/*
 * Builds the Intent for the UPI or app-intent step, choosing between two PaymentsActivity pages.
 * generateIntentFlowIntent validates the transaction's intent data. It then asks PaymentUtils,
 * imported as PackageInstallChecker, whether the target package is installed. Depending on the
 * answer, it builds either the app-launch page or the app-not-present page.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import payments.zomato.paymentkit.common.PaymentUtils as PackageInstallChecker

import payments.zomato.paymentkit.flowfactory.interfaces.IntentHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.track

import payments.zomato.utility.datakitutils.response.PackageIntentData as UpiIntentData

class IntentHandlerImpl : IntentHandler {

    private fun createPackagePresentIntent(
        context: Context, intentData: UpiIntentData, transaction: MakePaymentTransaction): Intent {
        val i = Intent(context, PaymentsActivity::class.java)
        i.putExtra("handle", "page_intent_app")
        i.putExtra("page_data", intentData)
        i.putExtra("track_id", transaction.trackId)
        // Forwarded as-is. When reached through FlowNavigationHelper, this is "upi" or
        // "intent_flow", since only an explicit flowType yields those.
        i.putExtra("flow_type", transaction.flowType)
        return i
    }

    /**
     * The not-present page receives only a String under "page_data", not the intent data object,
     * and carries no track id or flow type.
     */
    private fun createPackageNotPresentIntent(context: Context, intentData: UpiIntentData): Intent {
        val i = Intent(context, PaymentsActivity::class.java)
        i.putExtra("handle", "page_intent_app_not_present")
        i.putExtra("page_data", intentData.packageName() + "app not present")
        return i
    }

    override fun generateIntentFlowIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {

        val intent = makePaymentTransaction.intent

        // TextUtils.isEmpty treats null and "" alike, so a missing or blank package name or URI
        // aborts with a RuntimeException before any package lookup.
        if (intent == null || TextUtils.isEmpty(intent.packageName())
            || TextUtils.isEmpty(intent.getUri())) {
            throw RuntimeException("[CRASH] intent app opening data not sent")
        }
        val isPackagePresent = PackageInstallChecker.doesPackageExist(intent.packageName(), context)
        return if (isPackagePresent) {
            createPackagePresentIntent(context, intent, makePaymentTransaction)
        } else {
            // The package name is sent with the "SDKUpiAppNotFound" tracking event before the
            // not-present page is built.
            track("SDKUpiAppNotFound", intent.packageName())
            createPackageNotPresentIntent(context, intent)
        }
    }

}
