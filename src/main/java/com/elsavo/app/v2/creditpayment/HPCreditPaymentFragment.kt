/*
 * Shows a credit payment screen: a server-driven widget list, an optional NEFT call-to-action
 * card, a bottom summary of label/value rows with a footer, and a place-order view. Every piece of
 * data arrives as a LiveData event from the activity-scoped CameraController. The fragment renders
 * each event and sends user actions and payment-kit callbacks back to that view model.
 * onViewCreated builds the adapter and view model, binds observers and listeners, then loads
 * arguments and initialises the payment controller before the first fetch. Redirects from the view
 * model, the NEFT card or a child fragment result all go through RedirectionController.
 */
package com.elsavo.app.v2.creditpayment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.CreditPaymentBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setCornerRadiiStrokeBackground
import com.elsavo.app.hpuikit.utilities.setActionText
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setMarginsDimen
import com.zomato.ui.lib.DimenRes
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCreditPaymentFragment : BaseHPFragment() {

    private lateinit var binding: CreditPaymentBinding
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with anything else scoped to
     * the same activity and outlives this fragment's view; it is unset until onViewCreated assigns
     * it.
     */
    private lateinit var viewModel: CameraController

    /**
     * A new adapter is built on each onViewCreated; updateWidgets does nothing while this is null.
     */
    private var widgetAdapter: HPWidgetAdapter? = null

    /**
     * A getter because requireContext() throws until the fragment is attached; each read in
     * onViewCreated creates a new manager for the current view.
     */
    private val layoutManager get() = LinearLayoutManager(requireContext())

    companion object {
        // The bundle becomes the fragment arguments unchanged; onViewCreated later hands them to
        // viewModel.loadArguments.
        fun newInstance(extras: Bundle?): HPCreditPaymentFragment {
            return HPCreditPaymentFragment().apply { arguments = extras }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered once per fragment instance in onCreate and is tied to the
        // fragment's own lifecycle rather than the view's, so it stays registered across view
        // re-creation.
        setFragmentListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CreditPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the host activity is missing or finishing, setup stops here, so no adapter,
        // observers, listeners or fetch are set up.
        if (activity == null || activity?.isFinishing == true) return

        setupToolbarPadding(binding.toolbarLl)
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = widgetAdapter
        setupRefresh()
        // requireActivity() as owner means a rotation or a new instance of this fragment gets the
        // same view model and its current state.
        viewModel = ViewModelProvider(requireActivity()).get(CameraController::class.java)

        // Observers are attached before any fetch starts, so no event emitted by loadArguments or
        // fetchPaymentDetails is missed by the UI.
        observeViewModel()
        bindListeners()

        // Arguments are loaded and the payment controller initialised before the first fetch,
        // because the observers for amount, instrument and tracking events call paymentController
        // as soon as those events arrive.
        viewModel.loadArguments(arguments)
        initPaymentController("hp_credit")
        // The first load passes true; pull-to-refresh calls the same method with its default
        // argument.
        viewModel.fetchPaymentDetails(true)
    }

    // region UI Setup Helpers

    private fun setupRefresh() {
        binding.refreshView.setOnRefreshListener { onRefresh(binding.refreshView) }
    }

    private fun onRefresh(refreshView: HPRefreshView) {
        // The refresh spinner is cleared right after the fetch is requested, not when it finishes;
        // any progress shown afterwards comes from loadingEvent through toggleProgress.
        viewModel.fetchPaymentDetails()
        refreshView.setRefreshing(false)
    }

    // endregion

    // region Rendering

    private fun renderBottomContainer(data: HPCreditPaymentInteractor.BottomContainerDataInfo?) {
        // The NEFT card is rendered before the null check, so it is hidden whenever data is null,
        // even though the bottom rows are then replaced by the empty view.
        renderNeftOption(data?.neftOptionCTA)

        val body = data?.bottomContainerData

        // Null info, a null list or an empty list all hide the summary and show bottomEmptyView
        // instead.
        if (data == null || body == null || ListUtils.isEmpty(body)) {
            binding.bottomContainer.visibility = false.toVisibility()
            binding.bottomEmptyView.visibility = true.toVisibility()
            return
        }

        binding.bottomContainer.visibility = true.toVisibility()
        binding.bottomEmptyView.visibility = false.toVisibility()
        // Cleared first so each new event replaces the rows instead of appending to the ones from
        // the last render.
        binding.bottomContainer.removeAllViews()
        // The radii array holds x/y pairs for top-left, top-right, bottom-right, bottom-left, so
        // only the top corners are rounded. With no NEFT card they are 20dp; with one they are 0,
        // so the summary joins the card above it, which has 20dp top corners and square bottom
        // corners.
        val bottomRadius = if (data.neftOptionCTA != null) 0f else HeaderUtils.dpToPx(20f)
        // With a NEFT option above, the border blends into white; otherwise it uses the light grey
        val borderColor = (if (data.neftOptionCTA != null) Color.parseColor("#FFFFFF") else null)
            ?: Color.parseColor("#E6E9EF")

        binding.bottomContainer.setCornerRadiiStrokeBackground(
            color = ContextCompat.getColor(binding.bottomContainer.context, ColorRes.bottomContainerBackground),
            radii = floatArrayOf(bottomRadius, bottomRadius, bottomRadius, bottomRadius, 0f, 0f, 0f, 0f),
            strokeColor = borderColor,
            strokeWidth = binding.bottomContainer.context.getDimenPx(AppDimens.strokeWidth),
        )

        // Each item becomes a horizontal row: the label has weight 1 and takes the remaining
        // width, and the value wraps its content at the right edge.
        body.forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

            val labelView = HPIconTextView(row.context).apply {
                // A null or blank label or value hides that text view, while the row itself is
                // still added with its spacing margins.
                setIconTextData(text = item.label, isBold = true, isVisible = !item.label.isNullOrBlank())
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            }

            val valueView = HPIconTextView(row.context).apply {
                setIconTextData(text = item.value, isBold = true, isVisible = !item.value.isNullOrBlank())
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

            row.addView(labelView)
            row.addView(valueView)
            row.setMarginsDimen(top = DimenRes.itemRowSpacing, bottom = DimenRes.itemRowSpacing)

            binding.bottomContainer.addView(row)
        }

        //adding divider view
        val divider = View(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                this@HPCreditPaymentFragment.context?.getDimenPx(AppDimens.dividerHeight) ?: 1.dp,
            ).apply {
                setMargins(0, 6.dp, 0, 6.dp)
            }
            background = this@HPCreditPaymentFragment.context?.let {
                ContextCompat.getDrawable(it, DrawableIds.divider)
            }
        }
        binding.bottomContainer.addView(divider)

        // The footer row is always added after the divider; when footerData is null both of its
        // text views are hidden and only the row's margins remain.
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val labelView = HPIconTextView(row.context).apply {
            setIconTextData(
                text = data.footerData?.label,
                isBold = true,
                isVisible = !data.footerData?.label.isNullOrBlank()
            )
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
        }

        val valueView = HPIconTextView(row.context).apply {
            setIconTextData(
                text = data.footerData?.value,
                isBold = true,
                isVisible = !data.footerData?.value.isNullOrBlank()
            )
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        row.addView(labelView)
        row.addView(valueView)
        row.setMarginsDimen(top = DimenRes.footerRowSpacing, bottom = DimenRes.footerRowSpacing)

        binding.bottomContainer.addView(row)
    }

    /**
     * Shows the NEFT card and its container together, or hides both when there is no CTA.
     */
    private fun renderNeftOption(cta: CTA?) {
        if (cta == null) {
            binding.neftOptionHitv.visibility = false.toVisibility()
            binding.neftContainer.visibility = false.toVisibility()
            return
        }

        binding.neftOptionHitv.visibility = true.toVisibility()
        binding.neftContainer.visibility = true.toVisibility()

        binding.neftOptionHitv.setIconTextData(
            text = cta.title,
            bgColor = cta.backgroundColor,
            borderColor = cta.borderColor.takeUnless { it.isNullOrBlank() } ?: cta.textColor,
            topLeftRadius = 4f,
            topRightRadius = 4f,
            bottomRightRadius = 4f,
            bottomLeftRadius = 4f,
            isBold = true,
            isVisible = !cta.iconCode.isNullOrBlank()
        )
        binding.neftOptionHitv.bindText(cta.title, subText = cta.subtitle, isVisible = !cta.iconCode.isNullOrBlank())

        // The action text uses the CTA's text colour, or black when that string doesn't parse;
        // tapping it goes to handleNeftClick with this CTA.
        binding.neftOptionHitv.setActionText(
            actionText = cta.text.orEmpty(),
            underline = false,
            actionTextColor = cta.textColor.parseColorOrNull() ?: Color.BLACK
        ) {
            handleNeftClick(cta)
        }

        // Background falls back to the neftBackground resource and stroke to white when the CTA's
        // colour strings don't parse.
        binding.neftContainer.setCornerRadiiStrokeBackground(
            color = cta.backgroundColor.parseColorOrNull()
                ?: ContextCompat.getColor(binding.neftOptionHitv.context, ColorRes.neftBackground),
            radii = floatArrayOf(
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(20f),
                0f, 0f, 0f, 0f
            ),
            strokeColor = cta.borderColor.parseColorOrNull()
                ?: Color.parseColor("#FFFFFF"),
            strokeWidth = binding.bottomContainer.context.getDimenPx(AppDimens.strokeWidth)
        )
    }

    // endregion

    // region User Interactions

    private fun handleNeftClick(cta: CTA) {
        // The elvis return leaves handleNeftClick without redirecting when the CTA has no action
        // or no actionType; action data and tracking params are sent on as JSON strings.
        val redirectionAction = RedirectionController.RedirectionInfo(
            actionType = cta.action?.actionType ?: return,
            actionData = cta.action?.actionData.toJsonString(),
            trackingData = cta.action?.trackingParams.toJsonString(),
        )
        redirect(redirectionAction)
    }
    private fun setFragmentListener() {
        // Child fragments send their result under this key; results sent under any other key never
        // reach onFragmentResult.
        childFragmentManager.setFragmentResultListener(
            "credit_neft_request_key",
            this
        ) { requestKey, result ->
            onFragmentResult(requestKey, result)
        }
    }

    private fun onFragmentResult(requestKey: String, bundle: Bundle?) {
        // The result carries a CTAAction as a JSON string. A missing string gives null, and
        // malformed JSON is printed and also becomes null, so either way nothing happens.
        val dataJson = bundle?.getString("credit_neft_fragment_result_data_key")
        val redirectionData: CTAAction? = try {
            dataJson?.let {
                val type = object : TypeToken<CTAAction>() {}.type
                GsonProvider.getGson().fromJson<CTAAction>(it, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        redirectionData?.let {
            val redirectionAction = RedirectionController.RedirectionInfo(
                actionType = it.actionType ?: return,
                actionData = it.actionData.toJsonString(),
                trackingData = it.trackingParams.toJsonString(),
            )
            redirect(redirectionAction)
        }
    }



    private fun bindListeners() {
        // Place-order status changes and default payment method changes are forwarded to the view
        // model rather than handled here.
        binding.placeOrderView.onStatusUpdate = { status -> onStatusUpdate(status) }
        binding.placeOrderView.onDefaultPaymentMethodChange = { onDefaultPaymentMethodChange() }
        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    private fun onStatusUpdate(status: HPPlaceOrderView.PlaceOrderStatus) {
        viewModel.onPlaceOrderStatus(status)
    }

     private fun onDefaultPaymentMethodChange() {
        viewModel.onDefaultPaymentMethodChanged()
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    // endregion

    // region ViewModel Observers

    private fun observeViewModel() {

         // Every observer is bound to viewLifecycleOwner, so each is removed when the view is
         // destroyed and registered again on the next onViewCreated without stacking duplicates.
         viewModel.toolbarInfoEvent.observe(viewLifecycleOwner) { updatePlaceOrderVisibility(it) }

         viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirect(it) }

         viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }

         viewModel.loadingEvent.observe(viewLifecycleOwner) { toggleProgress(it) }

         viewModel.widgetsEvent.observe(viewLifecycleOwner) { updateWidgets(it) }

         viewModel.apiErrorEvent.observe(viewLifecycleOwner) { onFetchError(it) }

         viewModel.headerTextEvent.observe(viewLifecycleOwner) { setHeaderText(it) }

         viewModel.placeOrderStatusEvent.observe(viewLifecycleOwner) { updatePlaceOrderStatus(it) }

         viewModel.paymentAmountEvent.observe(viewLifecycleOwner) { startPaymentWithAmount(it) }

         viewModel.instrumentEvent.observe(viewLifecycleOwner) { onInstrumentChosen(it) }

         viewModel.trackingMapEvent.observe(viewLifecycleOwner) { submitAmountPayment(it) }

         viewModel.finishEvent.observe(viewLifecycleOwner) { finishWithResult(it) }

         viewModel.resetPlaceOrderEvent.observe(viewLifecycleOwner) { resetPlaceOrder(it) }

         viewModel.bottomContainerEvent.observe(viewLifecycleOwner) { onBottomContainerData(it) }
    }

    private fun toggleProgress(shown: Boolean) {
        // loadingDialog comes from the base fragment; when it is null, progress events are
        // ignored.
        loadingDialog?.apply { if (shown) show() else dismiss() }
    }

    private fun updateWidgets(data: List<HPWidgetConfig>?) {
        widgetAdapter?.submitList(data)
    }

    private fun onFetchError(error: HPError?) {
        // Fetch errors are passed to the base retry handling with an empty bundle.
        handleRetryableError(Bundle(), error)
    }

    private fun setHeaderText(text: String?) {
        binding.headerText.bindText(text, !text.isNullOrBlank())
    }

    private fun updatePlaceOrderStatus(status: HPPlaceOrderView.PlaceOrderStatus) {
        // The place-order view is made visible before its status is set, so the first status event
        // also reveals it; resetPlaceOrder later changes only the status, not the visibility.
        binding.placeOrderView.visibility = View.VISIBLE
        binding.placeOrderView.setStatus(status)
    }

    private fun startPaymentWithAmount(data: Map<String, Any?>?) {
        // The amount is read as a String from the "payment_option_amount" entry and handed to the
        // payment controller to choose a method for that amount.
        val amount = data?.get("payment_option_amount") as String
        paymentController?.selectPaymentMethod(amount)
    }

    private fun onInstrumentChosen(details: CheckoutPaymentDetails) {
        startPayment(details)
    }

    private fun submitAmountPayment(data: Map<String, Any?>?) {
        // The same "payment_option_amount" entry drives the pay step here, sent through
        // payWithAmount instead of selectPaymentMethod.
        val amount = data?.get("payment_option_amount") as String
        paymentController?.payWithAmount(amount)
    }

    private fun finishWithResult(data: Boolean?) {
        // The activity's own launching intent is reused as the result, with "refresh_credit_page"
        // set to true, and returned as RESULT_OK before the activity finishes.
        val resultIntent = activity?.intent
        resultIntent?.putExtra("refresh_credit_page", true)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    private fun resetPlaceOrder(data: Boolean?) {
        binding.placeOrderView.setStatus(HPPlaceOrderView.PlaceOrderStatus.DefaultStatus())
    }
    private fun onBottomContainerData(data: HPCreditPaymentInteractor.BottomContainerDataInfo?) {
        renderBottomContainer(data)
    }

    // endregion

    // region Payment Handling

    private fun startPayment(details: CheckoutPaymentDetails) {
        paymentController?.startPayment(
            orderId = details.orderId,
            orderType = details.orderType,
            paymentToken = details.paymentToken,
            customerName = details.customerName,
            pgName = details.paymentName,
            instrument = details.instrument
        )
    }

    /**
     * Payment-kit callbacks are not acted on here; each is passed to the view model, whose later
     * events drive the UI.
     */
    override fun onPaymentMethodSelected(instrument: PaymentInstrument?) {
        viewModel.selectInstrument(instrument)
    }

    override fun onPaymentMethodFailure(paymentGUID: String?) {
        viewModel.selectPaymentMethod(paymentGUID)
    }

    /**
     * Success, failure and cancellation all make the same onPaymentResult call with only the GUID;
     * the message text is not passed on.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.onPaymentResult(paymentGuidStr)
    }

    override fun onPaymentFailed(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentResult(paymentGuidStr)
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentResult(paymentGuidStr)
    }

    // endregion

    // region Navigation Helpers

    private fun redirect(action: RedirectionController.RedirectionAction2) {
        // View-model events, NEFT clicks and child fragment results all end here, with this
        // fragment as the host for the redirect.
        RedirectionController.redirectActionFromFragment(this, action)
    }

    // endregion

    private fun updatePlaceOrderVisibility(toolbarInfo: HPCreditPaymentInteractor.ToolbarInfo?) {
        // The back button follows showBackButton and the place-order divider gets its negation, so
        // when the flag is set exactly one of them is shown; a null toolbarInfo passes null to
        // both.
        binding.backButton.visibility = toolbarInfo?.showBackButton.toVisibility()
        binding.placeOrderDivider.visibility = toolbarInfo?.showBackButton?.not().toVisibility()
    }
}
