/*
 * Shows the payment step of order scheduling: a RecyclerView of widgets, plus a bottom area with a
 * pay button, an info strip and a low-balance strip, all filled from LiveData on an
 * activity-scoped HPSchedulePaymentVM. The view model is fetched and resumed in onViewCreated
 * before the observers are attached. Later reloads, retries, message updates and popup results all
 * go back through the same view model. A pay-button tap hands the current CTA action, with the
 * request and extra params of the activity's HPOrderSchedulingViewModel, to the view model.
 */
package com.elsavo.app.v2.orderscheduling.payment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.parseColorOrNull
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.PaymentFragmentBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingViewModel
import com.elsavo.app.v2.utilities.toFloatPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class HPSchedulePaymentFragment : BaseHPFragment() {

    private lateinit var binding: PaymentFragmentBinding
    /**
     * Assigned in onViewCreated, so any callback that reads it earlier would throw.
     * onActivityCreated runs after onViewCreated, so it can use it.
     */
    private lateinit var viewModel: HPSchedulePaymentVM
    private lateinit var activityViewModel: HPOrderSchedulingViewModel
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reattaches
     * the same adapter with its current list.
     */
    private val widgetAdapter by lazy { createWidgetAdapter() }
    private lateinit var layoutManager: LinearLayoutManager

    companion object {
        /**
         * The bundle becomes the fragment's arguments. onViewCreated passes them to
         * restoreScreenSource, and onSaveInstanceState copies them into the saved state.
         */
        fun newInstance(bundle: Bundle?): HPSchedulePaymentFragment {
            return HPSchedulePaymentFragment().apply { arguments = bundle }
        }

        private fun createWidgetAdapter(): HPWidgetAdapter = HPWidgetAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PaymentFragmentBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to the activity, not the fragment. They outlive this
        // fragment's views and are shared with anything else in the activity that asks for the
        // same classes.
        viewModel = ViewModelProvider(requireActivity()).get(HPSchedulePaymentVM::class.java)

        activityViewModel = ViewModelProvider(requireActivity()).get(HPOrderSchedulingViewModel::class.java)

        // The arguments are handed over before resume and before any observer is attached.
        viewModel.restoreScreenSource(arguments)

        viewModel.resume()

        setupRecyclerView()
        setupButtonListener()
        // Observers are attached after resume. Values already held by the LiveData are delivered
        // once the view lifecycle is started.
        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // savedInstanceState is non-null only on recreation. Because onSaveInstanceState stores a
        // copy of the arguments, PostbackParams is found only if the arguments carried that key.
        if (savedInstanceState != null) {
            val postbackParams = savedInstanceState.getString("PostbackParams")
            viewModel.setPostbackParams(postbackParams)
        }
    }

    /**
     * The request type and data are ignored. Every retry, including those started by
     * handleRetryableError below, just re-runs resume.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.resume()
    }

    override fun onMessageUpdated(data: String?) {
        viewModel.resume()
    }

    /**
     * Lets code outside the fragment re-run the same resume call that view creation makes.
     */
    fun reload() {
        viewModel.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so the listener follows the fragment's
        // own lifecycle rather than its view's.
        registerPopupResultListener()
    }

    private fun registerPopupResultListener() {
        // Listens on the activity's fragment manager with this fragment as lifecycle owner. A
        // result is therefore delivered only while the fragment is at least started, and the
        // listener is removed when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            val action =
                bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
            // A missing bundle or parcelable reaches handleCtaAction as null.
            viewModel.handleCtaAction(action)
        }
    }

    /* ---------------- UI ---------------- */

    private fun setupRecyclerView() {
        // Vertical and not reversed. The manager is kept in a field as well as set on the
        // RecyclerView.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            this.layoutManager = this@HPSchedulePaymentFragment.layoutManager
            adapter = widgetAdapter
        }
    }


    /* ---------------- Button listener ---------------- */

    private fun setupButtonListener() {
        binding.payButton.setOnClickListener {
            // The CTA is read at tap time, so the latest one on the view model is used. With no
            // CTA, a null deeplink is passed on.
            val deeplink = viewModel.cta?.action

            // Request and extra params are also read at tap time, not when the listener is set up.
            viewModel.handleEndpointAction(
                deeplink,
                activityViewModel.getRequestParams(),
                activityViewModel.getExtraParams()
            )
        }
    }

    /* ---------------- Observe LiveData ---------------- */

    private fun observeViewModel() {

        // Toast
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        // Error
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) {
            // An empty Bundle is passed as retry data. onRetryAction ignores it and calls resume.
            handleRetryableError(Bundle(), it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }

        // Loading
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            val progressDialog = loadingDialog
            // loadingDialog may be null, and then loading changes are not shown.
            if (isLoading) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }

        // Redirection
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            // Redirections are started from this fragment rather than from the activity.
            RedirectionController.redirectActionFromFragment(this, it)
        }

        // Toolbar
        viewModel.toolbarLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as? HPOrderSchedulingActivity)?.updateToolbar(it)
        }

        // Widgets
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) {
            widgetAdapter.submitList(it)
        }

        viewModel.bottomContainerLiveData.observe(viewLifecycleOwner) {
            renderBottomContainer(it)
        }

        // This and the two events below act only when the host is an HPOrderSchedulingActivity;
        // any other host ignores them.
        viewModel.dismissEvent2.observe(viewLifecycleOwner) {
            (requireActivity() as? HPOrderSchedulingActivity)?.goBack()
        }

        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as? HPOrderSchedulingActivity)?.handleCtaAction(it)
        }

        viewModel.dismissPopupEvent.observe(viewLifecycleOwner) {
            (requireActivity() as? HPOrderSchedulingActivity)?.finish()
        }

    }

    /**
     * Null data hides the divider, button, info strip and low-balance strip, but borderView stays
     * visible. The divider needs both a CTA and bottom info. For example, a CTA with no bottom
     * info shows the button without a divider.
     */
    private fun renderBottomContainer(data: HPSchedulePaymentInteractor.BottomContainerData?) {
        // Divider
        binding.divider.visibility = (data?.cta != null && data.bottomInfoData != null).toVisibility()

        // Container
        binding.borderView.visibility = true.toVisibility()

        // CTA Button
        if (data?.cta != null) {
            binding.payButton.visibility = true.toVisibility()
            // Text and colours come straight from the CTA on every render, so a new CTA replaces
            // the previous one's look.
            binding.payButton.text = data.cta.text
            // A colour that Color.parseColor cannot read, such as a value missing its leading '#',
            // leaves the button's own colour.
            data.cta.textColor.parseColorOrNull()?.let { binding.payButton.setTextColor(it) }
            data.cta.bgColor.parseColorOrNull()?.let { binding.payButton.setBackgroundColor(it) }
            // The CTA carries no corner radius, so the button has square corners (0 px).
            binding.payButton.cornerRadius = 0
        } else {
            binding.payButton.visibility = false.toVisibility()
        }

        // Bottom Info Container
        if (data?.bottomInfoData != null) {
            binding.mainInfoContainer.visibility = true.toVisibility()

            //image
            binding.mainInfoIcon.setImageData(data.bottomInfoData.image)

            // The icon is resized only when both width and height are given, each converted from
            // dp. For example, 20 by 16 becomes 40 by 32 px at density 2. If either is missing,
            // the icon keeps the size it already had.
            val width = data.bottomInfoData.image?.width
            val height = data.bottomInfoData.image?.height
            if (width != null && height != null) {
                binding.mainInfoIcon.setLayoutParams(
                    LinearLayoutCompat.LayoutParams(
                        if (width != null) width.dpToPx() else AtomicLibInit.getDimensionPixelSize(AppDimens.sushi_spacing_macro),
                        if (height != null) height.dpToPx() else AtomicLibInit.getDimensionPixelSize(AppDimens.sushi_spacing_macro)
                    )
                )
            }

            //title
            binding.mainInfoTitle.setTextData(
                TextData2.create(12, data.bottomInfoData.title)
            )

            // Container
            val bottomLeftRadius = data.bottomInfoData.border?.radiusParams?.bottomLeftRadius.toFloatPx()
            val bottomRightRadius = data.bottomInfoData.border?.radiusParams?.bottomRightRadius.toFloatPx()
            val topLeftRadius = data.bottomInfoData.border?.radiusParams?.topLeftRadius.toFloatPx()
            val topRightRadius = data.bottomInfoData.border?.radiusParams?.topRightRadius.toFloatPx()
            // The main strip paints its background on borderView, the outer container. Corner
            // radii go in as equal x/y pairs in top-left, top-right, bottom-right, bottom-left
            // order. Fill and stroke colours fall back to the default colour resources when
            // resolveColor returns null. Stroke width is dp converted to pixels and truncated: 1.5
            // dp at density 2 gives 3.0, so 3. Without a border, the width is 0.
            binding.borderView.setRoundedBackground(
                color = binding.borderView.context.resolveColor(data.bottomInfoData.bgColor)
                    ?: ContextCompat.getColor(binding.borderView.context, ColorRes.default_container_background),
                radii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                ),
                strokeColor = binding.borderView.context.resolveColor(data.bottomInfoData.border?.color)
                    ?: ContextCompat.getColor(binding.borderView.context, ColorRes.default_container_border),
                strokeWidth = data.bottomInfoData.border?.width?.floatDpToPx()?.toInt() ?: 0
            )
        } else {
            // Only visibility changes. The strip's old content, and borderView's last background,
            // are left as they were.
            binding.mainInfoContainer.visibility = false.toVisibility()
        }

        // Low Balance Container
        if (data?.lowBalanceBottomInfoData != null){
            // Rendered independently of the CTA and the main strip, so both strips can show at
            // once.
            binding.lowBalanceContainer.visibility = true.toVisibility()

            //image
            binding.lowBalanceIcon.setImageData(data.lowBalanceBottomInfoData.image)

            // Same sizing rule as the main info icon: both dimensions are needed, or the icon
            // keeps its current size.
            val width = data.lowBalanceBottomInfoData.image?.width
            val height = data.lowBalanceBottomInfoData.image?.height
            if (width != null && height != null) {
                binding.lowBalanceIcon.setLayoutParams(
                    LinearLayoutCompat.LayoutParams(
                        if (width != null) width.dpToPx() else AtomicLibInit.getDimensionPixelSize(AppDimens.sushi_spacing_macro),
                        if (height != null) height.dpToPx() else AtomicLibInit.getDimensionPixelSize(AppDimens.sushi_spacing_macro)
                    )
                )
            }

            //title
            binding.lowBalanceTitle.setTextData(
                TextData2.create(12, data.lowBalanceBottomInfoData.title)
            )

            // Container
            val bottomLeftRadius = data.lowBalanceBottomInfoData.border?.radiusParams?.bottomLeftRadius.toFloatPx()
            // Unlike the main strip, this background is drawn on lowBalanceContainer itself, not
            // on borderView.
            val bottomRightRadius = data.lowBalanceBottomInfoData.border?.radiusParams?.bottomRightRadius.toFloatPx()
            val topLeftRadius = data.lowBalanceBottomInfoData.border?.radiusParams?.topLeftRadius.toFloatPx()
            val topRightRadius = data.lowBalanceBottomInfoData.border?.radiusParams?.topRightRadius.toFloatPx()
            // Without a border colour the stroke falls back to the border default, as in the
            // main info container.
            binding.lowBalanceContainer.setRoundedBackground(
                color = binding.lowBalanceContainer.context.resolveColor(data.lowBalanceBottomInfoData.bgColor)
                    ?: ContextCompat.getColor(binding.lowBalanceContainer.context, ColorRes.default_container_background),
                radii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                ),
                strokeColor = binding.lowBalanceContainer.context.resolveColor(data.lowBalanceBottomInfoData.border?.color)
                    ?: ContextCompat.getColor(binding.lowBalanceContainer.context, ColorRes.default_container_border),
                strokeWidth = data.lowBalanceBottomInfoData.border?.width?.floatDpToPx()?.toInt() ?: 0
            )
        } else{
            // As with the main strip, hiding leaves the earlier icon, title and background in
            // place.
            binding.lowBalanceContainer.visibility = false.toVisibility()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every argument key goes into the saved state, which onActivityCreated reads back after
        // recreation.
        outState.putAll(arguments)
    }
}
