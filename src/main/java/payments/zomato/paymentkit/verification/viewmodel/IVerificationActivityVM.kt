package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData

import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

/**
 * Exposes the Int status stream, the result model and the strings for the loading and cancel
 * dialog screens.
 */
interface IVerificationActivityVM {

    val paymentStatusLD : LiveData<Int>

    val verificationResult : PaymentVerificationCommModel

    val verificationLoadingMsg : String

    val cancelTransactionDialogMsg : String

    val dialogPositiveButtonText : String

    val dialogNegativeButtonText : String

    fun paymentCancelledByUser()
}
