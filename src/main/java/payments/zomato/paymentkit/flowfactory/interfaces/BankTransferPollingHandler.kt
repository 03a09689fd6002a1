/*
 * Contract for building the Intent that starts bank-transfer polling; the nullable return lets
 * implementations produce no Intent.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface BankTransferPollingHandler {
    fun generateBankTransferPollingFlowIntent(
        context: Context,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent?
}
