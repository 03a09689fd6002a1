package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.LiveData

interface IPaymentVerificationRepository {

    fun paymentStatusLD() : LiveData<Int>

    fun getVerificationResult() : PaymentVerificationCommModel

    fun startPolling()

    /**
     * Marks the payment as cancelled by the user
     */
    fun setUserCancelled()

    /**
     * This is the counterpart of startPolling and ends the polling that call began.
     */
    fun stopPolling()
}
