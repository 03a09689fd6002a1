/*
 * Defines the verification screen's view model: it exposes payment status as LiveData, the
 * verification result, the loading and cancel-dialog texts, and a hook that records a cancel by
 * the user.
 */
package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData

import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

interface IVerificationActivityVM {

    val paymentStatusLD : LiveData<Int>

    fun getVerificationResult() : PaymentVerificationCommModel

    val verificationLoadingMsg : String

    fun getCancelTransactionDialogMsg() : String

    fun getDialogPositiveButtonText() : String

    fun getDialogNegativeButtonText() : String

    fun paymentCancelledByUser()
}
