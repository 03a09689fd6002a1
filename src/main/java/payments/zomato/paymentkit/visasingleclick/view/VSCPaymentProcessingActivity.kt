/*
 * Runs one card payment on a single screen and turns its progress into screens and a result code.
 * onCreate reads the init model from the intent and builds the view model around its card. On
 * first creation it hands the payment to the functions handler, whose callbacks feed the view
 * model. The view model answers with one-shot events that the activity turns into a web view
 * fragment, a CVV page started for result, success views, or a finish with a companion result
 * code. The pending transaction is kept in transactionData, survives recreation through the saved
 * state, and is reused when the CVV page returns and when the web view fragment reports back
 * through the Listener methods.
 */
package payments.zomato.paymentkit.visasingleclick.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.utils.GsonProvider
import initdata.Account
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.databinding.PaymentsVscPaymentProcessingBinding
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.visasingleclick.VSCClientWrapper
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.paymentkit.visasingleclick.viewmodel.VSCPaymentProcessingViewModel
import payments.zomato.paymentkit.visasingleclick.viewmodel.VSCWebViewData
import payments.zomato.vsckit.client.VSCClient
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo as PaymentCompletedInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus as PaymentStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener.MakePayment as MakePaymentListener

class VSCPaymentProcessingActivity : BaseActivity(), VSCWebViewFragment.Listener {

    /**
     * Both are assigned in onCreate before the view model is requested, so createViewModel and the
     * CVV observer can read them.
     */
    private lateinit var initData: VSCPaymentInitModel
    private lateinit var card: ZCard

    /**
     * Set only when the payment reports pending, or when it is restored from saved state. It stays
     * null for success, failure and unknown outcomes.
     */
    private var transactionData: MakePaymentTransaction? = null

    /**
     * Called by the factory only when no view model exists yet. It parses the single_click_params
     * entry of extraPaymentInfo with Gson. A missing entry or a parse exception leaves the params
     * null, and the view model is still built.
     */
    private fun createViewModel(): VSCPaymentProcessingViewModel {

        var singleClickParams: SingleClickParams? = null

        try {
            singleClickParams = GsonProvider.gson.fromJson(
                initData.extraPaymentInfo?.get("single_click_params"),
                SingleClickParams::class.java
            )

        } catch (ignore: Exception) {

        }


        return VSCPaymentProcessingViewModel(card, singleClickParams, getVSCClient())
    }

    /**
     * Builds a new wrapper on each call, with an Account made from the card id as a string and the
     * card's payments user id.
     */
    private fun getVSCClient(): VSCClient {
        return VSCClientWrapper(
            applicationContext,
            Account(card.cardId.toString(), card.paymentsUserId)
        )
    }

    private fun openCvvPage(zCard: ZCard, paymentInitModel: VSCPaymentInitModel) {

        // The flag is set to 0 before the bundle is built, so the card handed to the CVV page
        // carries it.
        zCard.setIsVSCEligible(0)

        val extras: Bundle =
            PaymentHandler.paymentMethodHandler.getMinimumCVVPageBundle(
                zCard,
                paymentInitModel.paymentRequest.transactionAmount
            )

        Intent(this, PaymentsFragmentContainerActivity::class.java).also {
            it.putExtras(extras)
            // The outcome comes back in onActivityResult under REQUEST_CODE_CVV_PAGE.
            startActivityForResult(it, REQUEST_CODE_CVV_PAGE)
        }

    }

    /**
     * Hands the calling screen one of the companion result codes, with an optional extras intent,
     * and closes this activity.
     */
    private fun setResultAndFinish(resultCode: Int, intent: Intent? = null) {
        setResult(resultCode, intent)
        finish()
    }

    internal lateinit var binding: PaymentsVscPaymentProcessingBinding

    internal lateinit var viewModel: VSCPaymentProcessingViewModel

    internal fun showFirstTimeSuccessView() {

        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        // The fragment is added, not replaced, so it sits on top of any web view fragment already
        // in the container.
        val explanationView = binding.fragmentContainer
        explanationView.visibility = View.VISIBLE

        // Falls back to an empty message when transactionData, its vscData or the message is null.
        val fragment = VSCSingleClickEnabledFragment.newInstance(
            transactionData?.vscData?.postPaymentMessage ?: ""
        )

        supportFragmentManager.beginTransaction()
            .add(explanationView.id, fragment, "VSCSingleClickEnabledFragment")
            .commit()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CVV_PAGE) {
            // RESULT_OK reopens the web view with the pending transaction, so transactionData must
            // be set by then. Any result code other than OK or CANCELED is ignored.
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.openWebView(transactionData!!)

                Activity.RESULT_CANCELED -> onBackPressed()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_vsc_payment_processing)

        // The caller must pass the init model as the vsc_init_data extra, and its payment
        // instrument data must be a ZCard.
        initData = intent.extras?.getSerializable("vsc_init_data") as VSCPaymentInitModel

        card = initData.paymentInstrument.data as ZCard

        binding =
            PaymentsVscPaymentProcessingBinding.bind(findViewById(R.id.single_click_container))

        // Becomes an empty title when vscInfo or its transaction data is null.
        title = card.vscInfo?.vscTransactionData?.title ?: ""


        // ViewModelProvider keeps the instance across recreation, so createViewModel runs only
        // once per screen.
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(this::createViewModel)
        ).get(VSCPaymentProcessingViewModel::class.java)



        binding.viewmodel = viewModel

        // Lets the layout's bindings observe the view model's LiveData.
        binding.lifecycleOwner = this

        // The observers are registered on every creation; payment processing is started only on
        // first creation. On recreation, only the transaction data saved in onSaveInstanceState is restored here.

            viewModel.openWebView.observe(this, EventObserver<VSCWebViewData> {

                val explanationView = binding.fragmentContainer
                explanationView.visibility = View.VISIBLE

                // The web view fragment is built from the event's track id, checkout and response
                // URLs and vsc data, then slid in.
                val fragment = VSCWebViewFragment.newInstance(
                    it.track_id,
                    it.checkoutUrl,
                    it.responseUrl,
                    it.vscData
                )

                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.payments_slide_in_right,
                        R.anim.payments_slide_out_left
                    )
                    .add(explanationView.id, fragment, "VSCWebViewFragment")
                    .commit()
            })

            viewModel.openCvvPage.observe(this, EventObserver<ZCard> {
                openCvvPage(it, initData)
            })

            // Hides the container and plays the success animation with a white backdrop. The
            // version check uses the themed getColor overload, which exists only from API 23.
            viewModel.showRepeatSuccessView.observe(this, EventObserver<Unit> {

                binding.fragmentContainer.visibility = View.GONE

                binding.successAnimation.visibility = View.VISIBLE

                binding.successAnimation.setBackdropColor(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        resources.getColor(R.color.payments_white, theme)
                    } else {
                        resources.getColor(R.color.payments_white)
                    }
                )


                binding.successAnimation.setConstrainedFlags(
                    true
                )

                binding.successAnimation.setSoundEnabled(true)
                binding.successAnimation.setHapticFeedbackEnabled(true)

                binding.successAnimation.setCheckMarkShown(true)


                // Start the branding animation after a short delay; success is handled once it completes
                Handler(Looper.getMainLooper()).postDelayed({

                    // handleSuccess runs in the animation's completion callback, not on a fixed
                    // timer.
                    binding.successAnimation.animate {
                        viewModel.handleSuccess()
                    }

                }, 100L)

            })

            // Shows the explanation fragment, then calls handleSuccess after 2000 ms so the
            // message stays visible.
            viewModel.showFistTimeSuccessView.observe(this, EventObserver<Unit> {

                showFirstTimeSuccessView()

                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.handleSuccess()
                }, 2000)
            })


            viewModel.showSuccess.observe(this, EventObserver<Unit> { setResultAndFinish(PAYMENT_SUCCESSFUL) })

            // The failure text reaches the caller under the "message" extra with PAYMENT_FAILURE.
            viewModel.showFailure.observe(this, EventObserver<String> {
                Intent().also { intent ->
                    intent.putExtra("message", it)
                    setResultAndFinish(PAYMENT_FAILURE, intent)
                }
            })

            viewModel.showUnknown.observe(this, EventObserver<Unit> { setResultAndFinish(PAYMENT_UNKNOWN) })

        // Skipped on recreation, so the payment is never started twice for the same screen.
        if (savedInstanceState == null) {
            // Hands the payment over to the functions handler and follows its progress
            PaymentHandler.getFunctionsHandler().processPayment(
                this,
                initData.paymentRequest,
                initData.paymentInstrument,
                object : MakePaymentListener {
                    override fun onStart() {
                        viewModel.paymentInitiated()
                    }

                    override fun onCompleted(paymentCompletedInfo: PaymentCompletedInfo) {

                        // Each of the four statuses is routed to its view model handler.
                        when (paymentCompletedInfo.status) {
                            PaymentStatus.success -> {
                                viewModel.handlePaymentSuccess()
                            }
                            PaymentStatus.failed -> {
                                // Uses "failed" when the outcome carries no message.
                                viewModel.handlePaymentFailure(paymentCompletedInfo.message ?: "failed")
                            }
                            PaymentStatus.pending -> {

                                // The pending transaction is read from the outcome intent's
                                // extras. It is stored in transactionData before the view model
                                // sees it, so the CVV result and paymentSuccess can use it later.
                                val txnData = paymentCompletedInfo.intent?.extras?.getSerializable(
                                    TRANSACTION_DATA
                                ) as MakePaymentTransaction

                                transactionData = txnData

                                viewModel.handlePendingTransaction(
                                    txnData
                                )
                            }
                            PaymentStatus.unknown -> {
                                viewModel.handlePaymentUnknown()
                            }
                        }
                    }
                },
                initData.extraPaymentInfo
            )
        } else {
            // Only the transaction is restored; the view model and its observers carry the rest.
            if (savedInstanceState.containsKey(TRANSACTION_DATA)) {
                transactionData = savedInstanceState.get(TRANSACTION_DATA) as? MakePaymentTransaction
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Stores null when no payment went pending, and the restore cast then yields null.
        outState.putSerializable(TRANSACTION_DATA, transactionData)

        super.onSaveInstanceState(outState)
    }

    /**
     * The remaining methods are the callbacks from the web view fragment. They forward to the view
     * model and use the stored transaction on success.
     */
    override fun paymentFailed(message: String) {
        viewModel.handlePaymentFailure(message)
    }

    override fun paymentSuccess() {
        viewModel.handlePaymentSuccess(transactionData)
    }

    override fun setToken(token: String) {
        // Token and validation results are forwarded only for a first-time transaction and ignored
        // otherwise.
        if (viewModel.isFirstTimeTransaction()) {
            viewModel.handleSetToken(token)
        }
    }

    override fun submitValidation(paRes: String) {
        if (viewModel.isFirstTimeTransaction()) {
            viewModel.handleSubmitValidation(paRes)
        }
    }

    companion object {

        /**
         * The same key is used for the pending outcome's intent extras and for the saved state.
         */
        private const val TRANSACTION_DATA = "transaction_data"

        /**
         * Result codes delivered to whoever started this activity.
         */
        const val PAYMENT_SUCCESSFUL = 100
        const val PAYMENT_FAILURE = 101
        const val PAYMENT_UNKNOWN = 102

        private const val REQUEST_CODE_CVV_PAGE = 1

    }

}
