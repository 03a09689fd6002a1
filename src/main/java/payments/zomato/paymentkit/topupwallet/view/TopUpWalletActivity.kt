/*
 * Drives a wallet recharge screen from a TopUpWalletViewModel that is bound into the layout. The
 * activity observes the view model's one-shot flags and answers each one: fetching the default
 * payment method, showing toasts, opening the payment options page and creating the recharge
 * order. When a new order id arrives, it pays that order with the latest payment instrument
 * through PaymentHandler. A pending payment opens the returned payment page, and that page's
 * answer goes back through the same result handling; success asks the view model to complete the
 * order. paidOrderId is kept across recreation so an order id already handled does not start a
 * second payment.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.topupwallet.repository.TopUpWalletRepository
import payments.zomato.paymentkit.topupwallet.util.TopUpWalletUtils
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Recharges a top-up wallet. Opened with the wallet under "wallet" and, when a payment falls short,
 * the shortfall under "recharge_amount", which becomes the minimum amount. The amount is paid with
 * the user's default payment method (or one picked on the payment options page) against a recharge
 * order; RESULT_OK is returned once the server confirms the order.
 */
class TopUpWalletActivity : BaseActivity() {

    /**
     * The request codes tell apart the two pages whose results return to onActivityResult; the key
     * stores paidOrderId in the saved state.
     */
    companion object {
        private const val REQUEST_CODE_SELECT_PAYMENT_METHOD = 1
        private const val REQUEST_CODE_MAKE_PAYMENT = 2
        private const val KEY_PAID_ORDER_ID = "paid_order_id"
    }

    private lateinit var viewModel: TopUpWalletViewModel
    /**
     * The last order id a payment was started for; each rechargeOrderId value is compared with it.
     */
    private var paidOrderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the observers below are added, so the order id the view model
        // re-delivers after recreation is already known.
        paidOrderId = savedInstanceState?.getString(KEY_PAID_ORDER_ID)
        setContentView(R.layout.payments_activity_top_up_wallet)
        setTitle(getString(R.string.payments_recharge_wallet))

        val wallet = intent.getSerializableExtra("wallet") as ZWallet
        val minRecharge = TopUpWalletUtils.computeMinimumRecharge(intent.extras)
        val repo = TopUpWalletRepository(PaymentsGlobalStore.globalService)
        // The factory runs only when this activity has no stored model, so after recreation the
        // existing model and its state are reused.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            TopUpWalletViewModel(repo, wallet, resources, minRecharge)
        }).get(TopUpWalletViewModel::class.java)

        val binding = PaymentsActivityTopUpWalletBinding.bind(findViewById(R.id.container))
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // Each one-shot flag is handled only when it is true, and it is reported back as handled
        // before its action runs.
        viewModel.fetchDefault.observe(this, Observer {
            if (it == true) {
                viewModel.defaultFetchExecuted()
                fetchDefaultPaymentMethod()
            }
        })
        viewModel.showToast.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                viewModel.toastShown()
            }
        })
        viewModel.showPaymentMethodsScreen.observe(this, Observer {
            if (it == true) {
                viewModel.paymentMethodScreenShown()
                // The options page opens in SELECT mode for the current amount; the chosen
                // instrument comes back under REQUEST_CODE_SELECT_PAYMENT_METHOD.
                val intent = Intent(this, PaymentOptionsActivity::class.java)
                intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
                intent.putExtra("payment_method_request", PaymentMethodRequest(amount = viewModel.amountField.value))
                startActivityForResult(intent, REQUEST_CODE_SELECT_PAYMENT_METHOD)
            }
        })
        viewModel.proceedToPay.observe(this, Observer {
            if (it == true) {
                viewModel.proceedToPayHandled()
                // The created order's id arrives through rechargeOrderId below.
                viewModel.createOrder()
            }
        })
        // Only an order id not yet paid starts a payment: after order "A" is paid, a re-delivered
        // "A" is skipped, while a new "B" is paid.
        viewModel.rechargeOrderId.observe(this, Observer { orderId ->
            if (orderId != null && orderId != paidOrderId) {
                paidOrderId = orderId
                payForOrder(orderId)
            }
        })
        viewModel.isRechargeSuccessful.observe(this, Observer {
            if (it == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun fetchDefaultPaymentMethod() {
        // The loader shows while the default method is fetched. Success hides it and hands the
        // instrument to the view model, and an error switches to the error screen. The request
        // carries the amount entered.
        PaymentHandler.functionsHandler.fetchDefaultPaymentMethod(object : PaymentsResponseListener.DefaultPaymentMethod {
            override fun onStart() = viewModel.showFullPageLoader()

            override fun defaultPaymentMethod(info: DefaultPaymentInformation) {
                viewModel.removeFullPageLoader()
                viewModel.defaultFetched(info.paymentInstrument)
            }

            override fun onError(message: String?) = viewModel.showErrorScreen()
        }, DefaultPaymentMethodRequest(amount = viewModel.amountField.value), this)
    }

    private fun payForOrder(orderId: String) {
        // With no instrument chosen, no payment starts, yet paidOrderId already holds this order
        // id, so the same id will not start a payment later.
        val instrument = viewModel.latestPaymentInstrument.value ?: return
        // The recharge order is the payment's reference, paid for the amount entered under the
        // global service type.
        val request = PaymentRequest(
            ref_id = orderId,
            amount = viewModel.amountField.value,
            serviceType = PaymentsGlobalStore.globalServiceType
        )
        PaymentHandler.functionsHandler.processPayment(this, request, instrument, object : PaymentsResponseListener.MakePayment {
            override fun onStart() = viewModel.showFullPageLoader()

            override fun onCompleted(info: PaymentCompleteInfo) = handlePaymentResult(orderId, info)
        }, null)
    }

    /**
     * A pending result carries the payment page to open; success completes the recharge order and
     * anything else leaves the screen as it was.
     */
    private fun handlePaymentResult(orderId: String, info: PaymentCompleteInfo) {
        // The loader is removed for every status; a pending result without an intent does nothing
        // more.
        viewModel.removeFullPageLoader()
        when (info.status) {
            PaymentCompleteStatus.success -> viewModel.completeOrder(orderId)
            PaymentCompleteStatus.pending -> info.intent?.let {
                startActivityForResult(it, REQUEST_CODE_MAKE_PAYMENT)
            }
            else -> info.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PAID_ORDER_ID, paidOrderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled page or one that returns no data changes nothing, for either request.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CODE_SELECT_PAYMENT_METHOD ->
                viewModel.updatePaymentInstrumentOnUI(PaymentFunctionsHelper.getPaymentInstrument(data))
            REQUEST_CODE_MAKE_PAYMENT -> {
                // The payment page answers with the status name under "status".
                val status = data.getStringExtra("status") ?: return
                viewModel.rechargeOrderId.value?.let {
                    // valueOf needs the exact name of a PaymentCompleteStatus constant; when the
                    // view model holds no recharge order id, the answer is ignored.
                    handlePaymentResult(it, PaymentCompleteInfo(PaymentCompleteStatus.valueOf(status), data.getStringExtra("message")))
                }
            }
        }
    }
}
