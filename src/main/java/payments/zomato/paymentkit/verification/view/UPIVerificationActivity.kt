/*
 * UPI payment verification screen, launched for a result with an InitModel extra. onCreate builds
 * a repository and PaymentVerificationViewModel from that model, shows its loading message and
 * observes the payment status. Status 0 or 1 returns the verification result. Status 2 shows the
 * progress view.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel

class UPIVerificationActivity : PaymentVerificationActivity() {
    companion object {
        private const val INIT_MODEL: String = "init_model"
        /**
         * Public key under which callers read the PaymentVerificationCommModel from the result
         * intent.
         */
        const val COMM_MODEL: String = "comm_model"

        /**
         * Starts the VerificationActivity
         *
         * @param activity  activity which is starting it for result
         * @param initModel init data
         * @param reqCode   request code for activity for result
         */
        @JvmStatic
        fun startActivityForResult(activity: Activity, initModel: InitModel, reqCode: Int) {
            val intent = Intent(activity, UPIVerificationActivity::class.java)
            intent.putExtra(INIT_MODEL, initModel)
            activity.startActivityForResult(intent, reqCode)
        }
    }

    private val statusObserver: Observer<Int> = object : Observer<Int> {
        override fun onChanged(status: Int?) {
            when (status) {
                // Statuses 0 and 1 both finish with the result; any other value except 2,
                // including null, leaves the screen unchanged.
                0, 1 -> setResultAndFinish()
                2 -> {
                    val progressView: View = findViewById(R.id.renamedprogress_view)
                    progressView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_verification_payment)
        // Must run before the next lines read verificationViewModel, which is lateinit until set
        // here.
        setUpArchitectureComponents()
        val verificationLoadingMsg: PaymentsTextView = findViewById(R.id.renamedverification_loading_msg)
        verificationLoadingMsg.text = verificationViewModel.verificationLoadingMsg
    }

    override fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(COMM_MODEL, verificationViewModel.getVerificationResult())
        // RESULT_OK is used whatever the outcome, even after a user cancellation; the outcome
        // travels inside the comm model.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getTrackId(): String {
        (intent.extras?.get(INIT_MODEL) as? InitModel)?.trackId?.let { return it }
        return ""
    }

    private fun setUpArchitectureComponents() {
        // Unlike getTrackId, this is a hard cast, so a missing or wrongly typed extra throws
        // during onCreate.
        val initModel: InitModel = intent.extras?.get(INIT_MODEL) as InitModel

        // Created on every onCreate; after a configuration change the provider returns the
        // retained view model, which keeps the repository it was first built with.
        repository = PaymentVerificationRepository(PaymentStatusFetcherImpl(), initModel)

        // The factory lambda runs only when no retained view model exists, so polling starts once
        // per view model lifetime.
        verificationViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory { PaymentVerificationViewModel(repository, initModel, application.resources) }
        ).get(PaymentVerificationViewModel::class.java)

        verificationViewModel.paymentStatusLD.observe(this, statusObserver)
    }
}
