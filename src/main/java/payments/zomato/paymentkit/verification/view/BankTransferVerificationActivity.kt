/*
 * Hosts the bank-transfer verification screen by building or reusing a
 * PaymentVerificationRepository and wrapping it in a PaymentVerificationViewModel. It adds a
 * details fragment and a web-view instruction fragment, and the instruction container is shown or
 * hidden from the view model's visibility LiveData. When the payment status reaches 0 or 1, it
 * returns the view model's verification result to the caller and finishes. The repository is
 * handed back across configuration changes, so its polling and countdown carry on rather than
 * restart.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.IBankPaymentVerificationRepo
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel

class BankTransferVerificationActivity: PaymentVerificationActivity(), BankTransferVerificationFrag.ActivityCommunicator {

    companion object {
        private const val INIT_MODEL = "init_model"
        const val COMM_MODEL = "comm_model"

        /**
         * Callers read the outcome from the COMM_MODEL extra of the returned intent, which
         * setResultAndFinish always sends with RESULT_OK, for success and failure alike.
         */
        @JvmStatic
        fun startForResult(activity: Activity, initModel: BankVerificationIM, requestCode: Int) {
            val intent = Intent(activity, BankTransferVerificationActivity::class.java)
            intent.putExtra(INIT_MODEL, initModel)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open instruction overlay, and only when the overlay is hidden does
        // the screen itself close.
        if ((verificationViewModel as PaymentVerificationViewModel).showInstructionLD().value == true) {
            (verificationViewModel as PaymentVerificationViewModel).makeInstructionInvisible()
        }
        else {
            super.onBackPressed()
        }
    }

    // Finish once the payment has succeeded (0) or failed (1)
    private val statusObserver: Observer<Int> = Observer {
        when (it) {
            // Status 2 and status 3 are ignored here, so the screen stays open for them.
            0, 1 -> setResultAndFinish()
        }
    }

    private val instructionVisibilityObserver: Observer<Boolean?> = Observer {
        findViewById<FrameLayout>(R.id.transfer_instruction_fragment_container)?.visibility = if(it == true) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_verification)
        setUpArchitectureComponents()
        addFragments()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The expiry countdown is stopped only on a real destroy. During rotation, the retained
        // repository keeps counting for the new activity.
        if (!isChangingConfigurations) {
            (verificationViewModel as PaymentVerificationViewModel).stopExpiryCountdown()
        }
    }

    override fun getTrackId(): String {
        return (intent.extras?.get(INIT_MODEL) as? BankVerificationIM)?.trackId ?: ""
    }

    private fun setUpArchitectureComponents() {
        // Non-null cast: starting this activity without a BankVerificationIM extra throws here,
        // whereas getTrackId falls back to an empty string.
        val initModel = intent.extras?.get(INIT_MODEL) as BankVerificationIM
        // After a configuration change, this reuses the repository returned from
        // onRetainCustomNonConfigurationInstance, so the countdown and polling state are not
        // reset.
        repository = lastCustomNonConfigurationInstance as? PaymentVerificationRepository
                ?: PaymentVerificationRepository(PaymentStatusFetcherImpl(), initModel)
        val factory = BaseViewModelFactory { PaymentVerificationViewModel(repository, initModel, application.resources) }
        // ViewModelProvider returns the existing view model after rotation, so the factory runs
        // only on first creation.
        verificationViewModel = ViewModelProvider(this, factory).get(PaymentVerificationViewModel::class.java)
        verificationViewModel.paymentStatusLD.observe(this, statusObserver)
        (verificationViewModel as PaymentVerificationViewModel).showInstructionLD().observe(this, instructionVisibilityObserver)
    }

    private fun addFragments() {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.transfer_details_fragment_container, BankTransferVerificationFrag.getInstance(), "BankTransferVerificationFrag")
                .commit()

        // The instruction URL comes from the view model, so setUpArchitectureComponents must run
        // before this.
        val instructionUrl = (verificationViewModel as PaymentVerificationViewModel).getInstructionUrl()
        val iM = GenericWebViewFragment.InstructionIM(instructionUrl)
        supportFragmentManager
                .beginTransaction()
                .add(R.id.transfer_instruction_fragment_container, GenericWebViewFragment.getInstance(iM), "GenericWebViewFragment")
                .commit()
    }

    override fun getRepositoryImpl(): IBankPaymentVerificationRepo {
        return repository
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return repository
    }

    override fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(COMM_MODEL, verificationViewModel.getVerificationResult())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onInstructionButtonClick() {
        (verificationViewModel as PaymentVerificationViewModel).makeInstructionVisible()
    }
}
