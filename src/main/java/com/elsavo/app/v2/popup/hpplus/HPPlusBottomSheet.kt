/*
 * Shows a bottom sheet built from a JSON popup payload: a list of widgets, a primary button, and a
 * payment flow run through the base class's payment controller. The payload comes in through
 * newInstance, is parsed in setData and handed to the view model. The view model's events drive
 * the list, the loader, toasts, the place-order view and the controller calls. Payment callbacks
 * from the controller go back into the view model. Every button, cancel and action event ends in
 * handleCtaClick, which either shows an optional toast or passes the action to the parent
 * fragment, and then dismisses.
 */
package com.elsavo.app.v2.popup.hpplus

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.R
import com.elsavo.app.databinding.BottomSheetHpPlusBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.makeRoundCorner
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setCornerRadiiBackground
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.hpuikit.utilities.updateStrokeColorFromModel
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.DismissActionData
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.UiUtils.dpToPx
import com.elsavo.app.v2.utilities.UiUtils.dpToPxOrNull
import com.elsavo.app.v2.utilities.UiUtils.validColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.HPNetworkUtil
import payments.zomato.paymentkit.models.PaymentInstrument

class HPPlusBottomSheet : BaseHPBottomSheetFragment() {

    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view reuses the same
     * adapter. onDestroyView detaches it so it holds no views that were destroyed.
     */
    private val adapterLazy by lazy { createAdapter() }
    private lateinit var binding: BottomSheetHpPlusBinding
    private lateinit var viewModel: HPPlusBottomSheetVM
    /**
     * Holds the raw JSON payload. It is restored from saved state in onCreate and overridden in
     * setData by the arguments while they still hold the key.
     */
    private var payloadData: String? = ""

    override fun getTheme() = R.style.HPPlusBottomSheetTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("order")
        // On a fresh start there is no saved state, so the initial value stays until setData reads
        // the arguments.
        payloadData = savedInstanceState?.getString(DATA_KEY) ?: payloadData
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Needed because setData removes the payload from the arguments after reading it.
        outState.putString(DATA_KEY, payloadData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetHpPlusBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view through the lazy property, so it must be unhooked here.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the validity check so pages never reads an uninitialised
        // viewModel, even when setup below is skipped.
        viewModel = ViewModelProvider(this)[HPPlusBottomSheetVM::class.java]

        // When this check fails, no data, listeners or observers are set up and the sheet stays
        // empty.
        if (!isRequiredDataAvailable()) return

        // Runs before the observers are attached. Their paymentController calls use ?. and would
        // do nothing without a controller.
        initPaymentController("hp_plus")
        setData()
        setupClickListeners()
        observeViewModel()
        bindPaymentListeners()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap counts as a plain dismiss action, which handleCtaClick
        // passes to the parent.
        handleCtaClick(CTAAction(actionType = "DISMISS"))
    }

    /**
     * Reads viewModel on each access, so reading it before onViewCreated assigns it throws.
     */
    override val pages: List<BaseHPVM<*, *>>
        get() = listOf(viewModel)

    private fun createAdapter(): HPWidgetAdapter {
        return HPWidgetAdapter()
    }

    private fun getAdapter(): HPWidgetAdapter = adapterLazy

    private fun setData() {
        with(binding) {
            payloadData = arguments?.getString(DATA_KEY) ?: payloadData
            // The payload is read once and then dropped from the arguments. It is kept in the
            // saved state, so a recreated fragment binds the same data again.
            arguments?.remove(DATA_KEY)

            // A null or malformed payload gives null. Every later read uses ?., so the sheet falls
            // back to the default background, 24dp top corners and a hidden button.
            val universalListPopupData: UniversalListPopupData? = try {
                HPNetworkUtil.getGson().fromJson<UniversalListPopupData>(
                    payloadData,
                    object : TypeToken<UniversalListPopupData>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Radii order: top-left, top-right, bottom-right, bottom-left (x and y each)
            contentCl.setCornerRadiiBackground(
                validColorOrNull(universalListPopupData?.backgroundColor)?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(requireContext(), R.color.hp_plus_bottom_sheet_bg),
                floatArrayOf(
                    dpToPx(24f),
                    dpToPx(24f),
                    dpToPx(24f),
                    dpToPx(24f),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )

            // Each corner is listed twice, as its x and y radius. The defaults (24dp top, 0
            // bottom) match the background radii above. For example, radiusParams.topLeftRadius = 16
            // gives 16dp on both top-left entries.
            contentCl.makeRoundCorner(
                universalListPopupData?.borderColor,
                floatArrayOf(
                    dpToPxOrNull(universalListPopupData?.radiusParams?.topLeftRadius) ?: dpToPx(24f),
                    dpToPxOrNull(universalListPopupData?.radiusParams?.topLeftRadius) ?: dpToPx(24f),
                    dpToPxOrNull(universalListPopupData?.radiusParams?.topRightRadius) ?: dpToPx(24f),
                    dpToPxOrNull(universalListPopupData?.radiusParams?.topRightRadius) ?: dpToPx(24f),
                    dpToPxOrNull(universalListPopupData?.radiusParams?.bottomRightRadius) ?: 0f,
                    dpToPxOrNull(universalListPopupData?.radiusParams?.bottomRightRadius) ?: 0f,
                    dpToPxOrNull(universalListPopupData?.radiusParams?.bottomLeftRadius) ?: 0f,
                    dpToPxOrNull(universalListPopupData?.radiusParams?.bottomLeftRadius) ?: 0f,
                )
            )

            recyclerView.adapter = getAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Without an animator, resubmitted lists swap their items without change animations.
            recyclerView.itemAnimator = null

            // The view model gets the parsed data before observeViewModel attaches observers in
            // onViewCreated.
            viewModel.bindPopupData(universalListPopupData)
            viewModel.trackPaymentAmount()

            ctaButton.apply {
                // The button shows whenever the text is non-null, even if it is empty.
                visibility = (universalListPopupData?.primaryCTA?.text != null).toVisibility()
                text = universalListPopupData?.primaryCTA?.text
                universalListPopupData?.primaryCTA?.textColor.parseColorOrNull()?.let {
                    setTextColor(it)
                }
                universalListPopupData?.primaryCTA?.bgColor.parseColorOrNull()?.let {
                    setBackgroundColor(it)
                }
                // The stroke uses the border colour, with the text colour also passed in.
                updateStrokeColorFromModel(
                    universalListPopupData?.primaryCTA?.borderColor,
                    universalListPopupData?.primaryCTA?.textColor,
                    20f
                )
            }

            with(divider) {
                // Visible when either button text is set, although only the primary button is
                // bound here.
                visibility = (universalListPopupData?.secondaryCTA?.text != null ||
                    universalListPopupData?.primaryCTA?.text != null).toVisibility()
            }
            ctaButton.setOnClickListener {
                // A payload without an action passes null, which skips the dismiss branch and is
                // posted to the parent as a null parcelable.
                handleCtaClick(universalListPopupData?.primaryCTA?.action)
            }
        }
    }

    private fun handleCtaClick(ctaAction: CTAAction?) {
        // A dismiss action with data may carry a toast to show before closing
        if (ctaAction?.actionType == "DISMISS" && ctaAction.actionData != null) {
            // The action data goes through JSON again to become DismissActionData. A failed parse
            // leaves no toast, but the sheet is still dismissed.
            ctaAction.actionData.toJson()?.let {
                try {
                    GsonProvider.getGson().fromJson<DismissActionData>(
                        it,
                        object :
                            TypeToken<DismissActionData>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
                ?.let { data ->
                    data.toast?.let { showToast(it) }
                }
            dismiss()
            return
        }
        // The parent gets the action under this request key and must register a listener with the
        // same key to receive it.
        parentFragmentManager.setFragmentResult(
            "plus_bs_widget_request_key",
            Bundle().apply { putParcelable("plus_bs_widget_data_key", ctaAction) }
        )
        dismiss()
    }

    private fun setupClickListeners() {
        binding.closeIcon.setOnClickListener {
            handleCtaClick(CTAAction(actionType = "DISMISS"))
            // handleCtaClick has already called dismiss() before this line runs.
            dismiss()
        }
        binding.dismissView.setOnClickListener {
            handleCtaClick(CTAAction(actionType = "DISMISS"))
            dismiss()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each observer sends one view model stream to the matching UI or payment handler,
            // scoped to the view lifecycle.
            widgetConfigsLiveData.observe(viewLifecycleOwner, ::submitItems)
            actionEvent.observe(viewLifecycleOwner, ::handleCtaAction)
            loadingEvent.observe(viewLifecycleOwner, ::setLoaderVisibility)
            toastEvent.observe(viewLifecycleOwner, ::showToast)
            errorEvent.observe(viewLifecycleOwner, ::showError)
            placeOrderStatusEvent.observe(viewLifecycleOwner, ::updatePaymentStatus)
            paymentAmountEvent.observe(viewLifecycleOwner, ::handlePaymentAmount)
            amountEvent.observe(viewLifecycleOwner, ::selectPaymentMethod)
            redirectionEvent.observe(viewLifecycleOwner, ::handleRedirection)
            paymentDetailsEvent.observe(viewLifecycleOwner, ::handlePaymentSelected)
            paymentGuidEvent.observe(viewLifecycleOwner, ::handlePaymentStatusUpdate)
        }
    }

    private fun handleCtaAction(ctaAction: CTAAction?) {
        handleCtaClick(ctaAction)
    }

    private fun setLoaderVisibility(isVisible: Boolean) {
        binding.loader.visibility = isVisible.toVisibility()
    }

    private fun submitItems(list: List<HPWidgetConfig>?) {
        getAdapter().submitList(list)
    }

    private fun updatePaymentStatus(status: com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.Status) {
        binding.placeOrderView.visibility = View.VISIBLE
        binding.placeOrderView.setStatus(status)
    }

    private fun handlePaymentAmount(data: Map<*, *>?) {
        // Requires a String under "payment_order_amount". A null map or a missing or non-String
        // value makes the cast throw.
        paymentController?.payWithAmount(data?.get("payment_order_amount") as String)
    }

    /** The kit's method picker for the amount; the pick comes back through onPaymentMethodSelected. */
    private fun selectPaymentMethod(amount: String?) {
        // A null amount is passed on as an empty string.
        paymentController?.selectPaymentMethod(amount.orEmpty())
    }

    private fun handleRedirection(redirectionAction: RedirectionController.RedirectionAction2) {
        RedirectionController.redirect(this, redirectionAction)
    }

    private fun bindPaymentListeners() {
        binding.placeOrderView.setOnDefaultPaymentMethodChange {
            // A change of default payment method makes the view model recompute the amount, which
            // comes back through amountEvent to selectPaymentMethod.
            viewModel.trackAmountEvent()
        }
        binding.placeOrderView.setOnStatusUpdate {
            // The place-order view's status is forwarded to the view model, which may then emit
            // payment-details events.
            viewModel.handlePlaceOrderClick(it)
        }
    }

    /**
     * Called when the view model emits payment details. It starts the controller's payment with
     * those details.
     */
    private fun handlePaymentSelected(paymentDetails: CheckoutPaymentDetails) {
        submitPaymentDetails(paymentDetails)
    }

    private fun handlePaymentStatusUpdate(guid: String?) {
        // A null guid is ignored.
        guid?.let(::sendPaymentStatusUpdate)
    }

    private fun submitPaymentDetails(paymentDetails: CheckoutPaymentDetails) {
        paymentController?.startPayment(
            paymentDetails.orderId,
            paymentDetails.orderType,
            paymentDetails.paymentToken,
            paymentDetails.customerName,
            paymentDetails.paymentName,
            paymentDetails.instrument
        )
    }

    /**
     * Sends UPDATE_PAYMENT_STATUS with the JSON object {"PaymentGuid": paymentGuid} as its action
     * data, for example {"PaymentGuid": "abc"}.
     */
    private fun sendPaymentStatusUpdate(paymentGuid: String) {
        RedirectionController.redirect(
            this,
            RedirectionController.RedirectionAction2(
                action = "UPDATE_PAYMENT_STATUS",
                actionData = JsonObject().apply {
                    addProperty("PaymentGuid", paymentGuid)
                }.toJson()
            )
        )
    }

    /**
     * The payment callbacks only forward to the view model. Any UI result comes back through the
     * observed events.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.onPaymentCompleted(paymentGuidStr)
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    override fun onPaymentMethodFailure(message: String?) {
        // A null message shows nothing.
        message?.let {
            showToast(HPToastPOJO(it))
        }
    }

    override fun onPaymentMethodSelected(paymentInstrument: PaymentInstrument?) {
        // Completes the picker opened in selectPaymentMethod by giving the chosen instrument to
        // the view model.
        viewModel.selectPaymentInstrument(paymentInstrument)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        // A cancelled payment is handed to the view model as a message, together with its guid.
        viewModel.showPaymentMessage(paymentGuidStr, msg)
    }

    companion object {
        /**
         * canonicalName is nullable in Java, hence the nullable type, though this named top-level
         * class has one.
         */
        private val TAG: String? = HPPlusBottomSheet::class.java.canonicalName
        fun getTag() = TAG
        private const val DATA_KEY = "data_key"

        /**
         * The payload is stored in the arguments for setData to read once. A null value makes
         * setData keep its current payloadData.
         */
        fun newInstance(data: String?) = HPPlusBottomSheet().apply {
            val args = Bundle()
            args.putString(DATA_KEY, data)
            arguments = args
        }
    }
}
