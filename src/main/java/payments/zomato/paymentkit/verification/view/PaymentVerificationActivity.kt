/*
 * Base screen for payment verification that turns the back button into a confirm-to-cancel flow
 * instead of closing directly. A back press logs an event and opens a yes/no dialog whose texts
 * come from verificationViewModel. Confirming sends a cancellation request for getTrackId() and
 * observes its result. On success or error the view model records the user cancellation, and the
 * subclass's setResultAndFinish returns the result. Subclasses must assign both lateinit fields
 * before a back press or destroy, since both are read there.
 */
package payments.zomato.paymentkit.verification.view

import androidx.lifecycle.Observer
import app.dialog.PaymentsDialog
import app.resource.Resource
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.cancellation.PaymentCancellation
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.viewmodel.IVerificationActivityVM

abstract class PaymentVerificationActivity : BaseActivity() {
    /**
     * Must be assigned by the subclass during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var verificationViewModel: IVerificationActivityVM
    protected lateinit var repository: PaymentVerificationRepository

    private fun cancelTransactionDialog() {
        val listener = object : PaymentsDialog.ButtonListener {
            override fun onPositiveButtonClicked(dialog: PaymentsDialog) {
                trackPollingPage("SDKPollingPageBackConfirmed")
                handleUserCancellation(getTrackId(), dialog)
            }

            override fun onNegativeButtonClicked(dialog: PaymentsDialog) {
                trackPollingPage("SDKPollingPageBackDeclined")
                dialog.dismiss()
            }
        }

        val weakListener = WeakReference<PaymentsDialog.ButtonListener>(listener)
        if (weakListener.get() != null) {
            // setCancelable(false) is applied to the dialog after it is shown, so only its two
            // buttons can close it.
            PaymentsDialog.Builder(this)
                .setTitle(verificationViewModel.getCancelTransactionDialogMsg())
                .setPositiveText(verificationViewModel.getDialogPositiveButtonText())
                .setNegativeText(verificationViewModel.getDialogNegativeButtonText())
                .setListener(weakListener.get())
                .show()
                .setCancelable(false)
        }
    }

    /**
     * Called after a cancellation finishes and, in subclasses, on terminal payment statuses; it
     * must set the activity result and finish.
     */
    abstract fun setResultAndFinish()

    /**
     * Used to launch cancellation sequence from the dialog.
     *
     * @param transactionId for which cancellation needs to be done.
     * @param dialog        that was click to begin cancellation.
     */
    private fun handleUserCancellation(transactionId: String, dialog: PaymentsDialog) {
        // The value passed in as transactionId is the same id used for tracking.
        val request = CancellationRequest(transactionId, "user_cancellation")
        val cancellation = PaymentCancellation(request, PaymentsGlobalStore.globalService)

        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        cancellation.cancellationResult.observe(this, Observer {
            when (it.status) {
                // While the request runs, the dialog stays open with its content hidden.
                Resource.Status.LOADING -> dialog.showNoContent()
                Resource.Status.SUCCESS,
                Resource.Status.ERROR -> {
                    // Let cancellation fail/success execute, send result back communicating user initiated cancellation.
                    verificationViewModel.paymentCancelledByUser()
                    onTransactionCancelled(dialog)
                }
            }
        })
        // The request is started only after the observer is registered, so the dialog reacts from
        // the first emitted state.
        cancellation.cancelTransaction()
    }

    /**
     * Callback executed once transaction cancellation has been completed.
     *
     * @param dialog that was being shown during cancellation.
     */
    private fun onTransactionCancelled(dialog: PaymentsDialog) {
        // The dialog's content is restored and the dialog closed before finishing, so it does not
        // outlive the activity window.
        dialog.hideNoContent()
        dialog.dismiss()
        setResultAndFinish()
    }

    private fun trackPollingPage(evar: String) {
        track(evar, getTrackId())
    }

    abstract fun getTrackId(): String

    /**
     * super.onBackPressed is not called, so the screen closes only through the dialog or
     * setResultAndFinish.
     */
    override fun onBackPressed() {
        trackPollingPage("SDKPollingPageBackPressed")
        cancelTransactionDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is stopped on destroy, except for configuration changes.
        if (!isChangingConfigurations) {
            // The repository keeps polling across recreation and is stopped only when the activity
            // is really going away.
            repository.stopPolling()
        }
    }
}
