/*
 * Shows a bottom sheet that lists credit payment options as widgets and runs the payment flow
 * through an activity-scoped view model. newInstance serializes the response into the arguments.
 * setUpUI parses it back for the header, and the same Bundle is handed to the view model. The view
 * model emits events that the observers route to the adapter, the loading dialog, the payment
 * controller, redirections, or fragment results for the parent, which dismiss the sheet. Payment
 * controller callbacks go back into the view model, so a payment goes from view model to
 * controller and back to view model.
 */
package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ThemeIds
import com.elsavo.app.hpuikit.databinding.BottomSheetCreditPaymentBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCreditPaymentBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        val tag = HPCreditPaymentBottomSheet::class.java.canonicalName
        /**
         * Stores the response as a JSON string under "credit_payment_data". The same key is read
         * back in setUpUI, so the two must stay in step.
         */
        fun newInstance(creditPaymentDetailsResponse: CreditPaymentDetailsResponse): HPCreditPaymentBottomSheet {
            val fragment = HPCreditPaymentBottomSheet()
            val bundle = Bundle()
            bundle.putString("credit_payment_data", JsonUtils.toJson(creditPaymentDetailsResponse))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * It is obtained with the activity as owner, so any fragment of the same activity asking for
     * this class gets the same instance. It is assigned only after isRequiredDataAvailable passes.
     */
    private lateinit var viewModel: HPCreditPaymentBottomSheetVM
    /**
     * It is cleared in onDestroyView so the fragment does not keep the adapter after its view is
     * gone. Observers reach it only through adapter?.
     */
    private var adapter: HPWidgetAdapter? = null

    override fun getTheme(): Int = ThemeIds.bottomSheetDialogTheme

    lateinit var binding: BottomSheetCreditPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCreditPaymentBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than forcing it shown or hidden.
     * requireContext throws if the fragment is no longer attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the data check fails, nothing is wired up: no view model, adapter, observers,
        // listeners or payment controller setup.
        if (!isRequiredDataAvailable()) {
            return
        }
        // Inside this block `this` is the activity, which makes it the ViewModelProvider owner.
        // The unqualified calls still resolve to the fragment's own members.
        with(requireActivity()) {
            viewModel = ViewModelProvider(this).get(HPCreditPaymentBottomSheetVM::class.java)
            adapter = HPWidgetAdapter()
            setUpUI()
            // Runs after the adapter exists, and resetPaymentState, which builds the option list,
            // runs last, after every observer is registered.
            viewModel.handleArguments(arguments)
            observeViewModel()
            setUpClickListeners()
            initPaymentController("hp_credit")
            viewModel.resetPaymentState()
        }
    }

    private fun setUpUI() {
        // If the JSON is missing or fails to parse, the stack trace is printed and the response
        // becomes null. For example, an unparseable string gives a null title, isNullOrBlank is
        // true, and the header is hidden.
        val data = arguments?.getString("credit_payment_data")
        val creditPaymentDetailsResponse: CreditPaymentDetailsResponse? = data?.let {
            try {
                GsonProvider.getGson().fromJson<CreditPaymentDetailsResponse>(
                    it,
                    object : TypeToken<CreditPaymentDetailsResponse>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        val creditHeaderData = creditPaymentDetailsResponse?.popupData
        with(binding) {
            headerTitle.setData(
                text = creditHeaderData?.title,
                isVisible = !creditHeaderData?.title.isNullOrBlank()
            )
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                // The qualified this is needed because inside with(recyclerView) a bare `adapter`
                // would mean the RecyclerView's own property.
                adapter = this@HPCreditPaymentBottomSheet.adapter
            }
        }
    }

    /**
     * Passes the checkout fields positionally in this order. Nothing happens when
     * paymentController is null.
     */
    private fun startPayment(checkoutPaymentDetails: CheckoutPaymentDetails) {
        with(checkoutPaymentDetails) {
            paymentController?.startPayment(
                orderId,
                orderType,
                paymentToken,
                customerName,
                paymentName,
                instrument
            )
        }
    }

    private fun setUpClickListeners() {
        with(binding) {
            closeIcon.setOnClickListener { dismiss() }
            // Each status reported by the place-order view is forwarded to the view model
            // unchanged.
            placeOrderView.setOnStatusUpdate { status ->
                viewModel.onPlaceOrderClicked(status)
            }
            placeOrderView.setOnDefaultPaymentMethodChange {
                viewModel.sendPaymentOptionAmount()
            }
            actionButton.setOnClickListener {
                viewModel.emitNeftPopup()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirectionData ->
            RedirectionController.redirectActionFromFragment(this, redirectionData)
        }
        viewModel.widgetsEvent.observe(viewLifecycleOwner) { widgetList ->
            adapter?.submitList(widgetList)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) { loading ->
            val loadingIndicator = fetchLoadingDialog()
            if (loading) loadingIndicator?.show() else loadingIndicator?.dismiss()
        }
        viewModel.placeOrderEvent.observe(viewLifecycleOwner) { selectedPaymentOption ->
            binding.placeOrderView.setStatus(selectedPaymentOption)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { errorModel ->
            showError(errorModel)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { toastData ->
            showToast(toastData)
        }
        // Takes the "payment_option_amount" entry of the emitted map as a String and asks the
        // controller to select the matching method.
        viewModel.mapEvent.observe(viewLifecycleOwner) { payment ->
            val paymentOptionAmountTag =
                payment?.get("payment_option_amount") as String
            paymentController?.selectPaymentMethod(paymentOptionAmountTag)
        }
        viewModel.checkoutDetailsEvent.observe(viewLifecycleOwner) { paymentDetails ->
            startPayment(paymentDetails)
        }
        // Observed with the view lifecycle owner, so this observer follows the view's lifecycle
        // rather than the fragment's.
        viewModel.trackingMapEvent.observe(viewLifecycleOwner) { tracking ->
            val paymentOptionAmountTag =
                tracking?.get("payment_option_amount") as String
            // Uses the same "payment_option_amount" key as mapEvent, but here it pays with that
            // amount instead of selecting a method.
            paymentController?.payWithAmount(paymentOptionAmountTag)
        }
        // Sends an empty result under "hp_credit_payment_request_key" on the parent fragment
        // manager and then dismisses. The listener must be registered on that same manager.
        viewModel.payEnabledEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult("hp_credit_payment_request_key", bundleOf())
            dismiss()
        }
        // Serializes the wrapper data to JSON under "neft_data_key" and returns it as the
        // "request_key_pay_via_neft" result before dismissing.
        viewModel.neftPopupEvent.observe(viewLifecycleOwner) { wrapperData ->
            val bundle = Bundle()
            bundle.putString("neft_data_key", JsonUtils.toJson(wrapperData))
            parentFragmentManager.setFragmentResult("request_key_pay_via_neft", bundle)
            dismiss()
        }
    }

    /**
     * Failure, cancellation and success all go through handlePaymentStatus with the payment guid;
     * msg is not used.
     */
    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.handlePaymentStatus(paymentGuidStr)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.handlePaymentStatus(paymentGuidStr)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.handlePaymentStatus(paymentGuidStr)
    }

    /**
     * A null instrument is forwarded as is, and the view model decides how to handle it.
     */
    override fun onPaymentMethodSelected(paymentInstrument: PaymentInstrument?) {
        viewModel.selectPaymentInstrument(paymentInstrument)
    }

    /**
     * Method-selection failures are shown as a toast through the view model, and the message may
     * be null.
     */
    override fun onPaymentMethodFailure(msg: String?) {
        viewModel.showToast(msg)
    }
}
