/*
 * Shared verification view model that starts repository polling and logs a tracking event when
 * constructed. It exposes the payment status LiveData, the final result and the cancel-dialog
 * texts to PaymentVerificationActivity. It also holds an instruction-visibility flag. Its
 * bank-specific helpers act only for a PaymentVerificationRepository or a BankVerificationIM, and
 * otherwise do nothing or return "".
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.IPaymentVerificationRepository
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository

class PaymentVerificationViewModel(
    private val repo: IPaymentVerificationRepository,
    private val initModel: InitModel,
    val resources: Resources
) : ViewModel(), IVerificationActivityVM {

    private val showInstructionLD = MutableLiveData<Boolean>()

    init {
        // Set in init so observers see false before any make* call.
        showInstructionLD.value = false
        track("SDKPollingStarted", initModel.trackId)
        // Polling begins at construction; PaymentVerificationActivity stops it in onDestroy unless
        // a configuration change is under way.
        repo.startPolling()
    }

    override val paymentStatusLD: LiveData<Int>
        get() = repo.paymentStatusLD()

    override val verificationLoadingMsg: String
        get() = initModel.verificationMessage

    override fun getVerificationResult(): PaymentVerificationCommModel {
        return repo.getVerificationResult()
    }

    fun showInstructionLD(): LiveData<Boolean> {
        return showInstructionLD
    }

    fun makeInstructionVisible() {
        showInstructionLD.value = true
    }

    fun makeInstructionInvisible() {
        showInstructionLD.value = false
    }

    fun stopExpiryCountdown() {
        // For any other repository implementation this is a no-op.
        if (repo is PaymentVerificationRepository) {
            (repo as? PaymentVerificationRepository)?.stopExpiryCountdown()
        }
    }

    fun getInstructionUrl(): String {
        if (initModel is BankVerificationIM) {
            // Returns "" when the URL is null and also for non-bank init models.
            return (initModel as BankVerificationIM).transferInstructionUrl ?: ""
        }
        return ""
    }
    override fun getDialogPositiveButtonText(): String {
        return resources.getString(R.string.renamedyes)
    }

    override fun getDialogNegativeButtonText(): String {
        return resources.getString(R.string.renamedno)
    }

    override fun getCancelTransactionDialogMsg(): String {
        return resources.getString(R.string.renamedpayment_cancel_transaction)
    }

    override fun paymentCancelledByUser() {
        // Only records the flag in the repository; the activity then reads the outcome through
        // getVerificationResult in setResultAndFinish.
        repo.setUserCancelled()
    }
}
