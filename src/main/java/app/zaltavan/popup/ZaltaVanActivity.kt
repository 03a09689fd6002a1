package app.zaltavan.popup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.databinding.PlaceOrderBinding
import app.resources.LayoutIds
import app.widgets.ConfigAdapter
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import payments.zomato.paymentkit.models.PaymentInstrument
import utilities.VisibilityUtils

/**
 * The order payment popup that "ORDER_PAYMENT" opens, on ZaltaVanVM: the orders' due amount, the
 * wallet that pays it and the pay button. Its extras: "DATA" (the PaymentInfo as JSON),
 * "PAYMENT_INSTRUMENT" (the instrument chosen before, if any) and "source" (the screen that
 * opened it). It closes with RESULT_OK once the orders are paid.
 */
class ZaltaVanActivity : BaseActivity2() {

    private val binding: PlaceOrderBinding by lazy {
        DataBindingUtil.setContentView<PlaceOrderBinding>(this, LayoutIds.ACTIVITY_HP_PAYMENT)
    }
    private val adapter = ConfigAdapter()
    private lateinit var viewModel: ZaltaVanVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPaymentHandler("order")
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@ZaltaVanActivity)
            adapter = this@ZaltaVanActivity.adapter
        }
        binding.placeOrderView.onStatusUpdate = { viewModel.onPlaceOrderStatus(it) }
        binding.placeOrderView.onDefaultPaymentMethodChange = {
            viewModel.trackChooseMethod()
            paymentHandler?.openPaymentMethodSelector()
        }
        viewModel = ViewModelProvider(this)[ZaltaVanVM::class.java]
        // Observers come first, so what resume() posts reaches the screen.
        observeViewModel()
        viewModel.readScreenSource(intent.extras)
        viewModel.resume()
    }

    private fun observeViewModel() {
        viewModel.apply {
            paymentItemsLiveData.observe(this@ZaltaVanActivity) { adapter.submitList(it) }
            orderGuidLiveData.observe(this@ZaltaVanActivity) { binding.titleText.text = it }
            placeOrderStatus.observe(this@ZaltaVanActivity) { binding.placeOrderView.setStatus(it) }
            // The content shows once it is built and hides before the screen closes.
            loadingLiveData.observe(this@ZaltaVanActivity) {
                binding.contentLayout.visibility = VisibilityUtils.toVisibility(it)
            }
            loading.observe(this@ZaltaVanActivity) { if (it) organism.show() else organism.dismiss() }
            errorMessage.observe(this@ZaltaVanActivity) { it?.let { message -> showToast(message) } }
            // Without an instrument, the payment kit is asked for the default one.
            trackingData.observe(this@ZaltaVanActivity) { paymentHandler?.fetchDefaultPaymentMethod() }
            walletDeductionLiveData.observe(this@ZaltaVanActivity) {
                trackTrigger()
                paymentHandler?.startPaymentWithInstrument(
                    it.amount, it.amountStr, it.phoneNo, it.paymentGuid, it.paymentInstrument
                )
            }
            paymentGuidLiveData.observe(this@ZaltaVanActivity) {
                startActivity(Intent(this@ZaltaVanActivity, ZaltaVanStatusActivityV2::class.java).putExtra("payment_guid", it))
            }
            popupEvent.observe(this@ZaltaVanActivity) { ActionNavigator.handleActivityAction(this@ZaltaVanActivity, it) }
            closeScreenLiveData.observe(this@ZaltaVanActivity) { isSuccess ->
                setResult(if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.trackDismiss()
        viewModel.closeScreen(false)
    }

    override fun onDefaultPaymentSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.onPaymentInstrumentSelected(paymentInstrument)
    }

    // The orders are shown even when no default instrument could be had.
    override fun onDefaultPaymentError(msg: String?) {
        msg?.let { showToast(it) }
        viewModel.onPaymentInstrumentSelected(null)
    }

    override fun onPaymentInstrumentFetched(paymentInstrument: PaymentInstrument?) {
        viewModel.onWalletSelected(paymentInstrument)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.onPaymentCompleted(paymentGuidStr)
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg)
    }
}
