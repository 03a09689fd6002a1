/*
 * Shows a bottom sheet of payment options that a view model fetches and publishes as LiveData.
 * onCreate reads the init model from the arguments. onViewCreated binds the views, sets the peek
 * height, creates the view model, builds the adapter from it, wires the views and observers, and
 * only then starts the fetch. Whenever the list items or the bottom button change, the list height
 * is recalculated so the sheet fits within 80% of the screen height. A result from the view model
 * is returned to the host activity, which is then finished, and dismissing the sheet also finishes
 * that activity.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.PayloadUtils
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.BottomSheetUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcherImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * Bottom sheet fragment whose content comes from the view model's LiveData; every view reference
 * below stays null until onViewCreated binds it.
 */
class PaymentOptionsBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Set in onViewCreated; every observer and click handler reaches it through a null-safe call.
     */
    private var viewModel: PaymentOptionsVM? = null

    private var bottomButton: ZButtonWithLoader? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var adapter: AdapterViewTypes? = null
    private var title: StaticTextView? = null
    private var subtitle: StaticTextView? = null
    private var refreshProgressContainer: View? = null
    private var refreshProgressBar: ProgressBar? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Read in onCreate. The view model factory dereferences it with !!, so it must be non-null
     * before initializeViewModel runs or the fragment crashes.
     */
    private var initModel: PaymentOptionsInitModel? = null

    private var crossButton: ZIconFontTextView? = null
    private var crossButtonContainer: FrameLayout? = null

    private var bottomViewContainer: FrameLayout? = null

    private var dataContainer: View? = null

    /**
     * Fraction of the screen height the sheet may occupy; with a 2000 px screen, maxHeight is 1600
     * px.
     */
    private var SHEET_MAX_HEIGHT_RATIO = 0.80
    companion object {
        const val TAG = "PaymentOptionsBottomSheet"
        const val INIT_MODEL = "init_model"
        /**
         * Delay in milliseconds before fixDialogHeight measures the views, giving pending layout
         * passes time to settle.
         */
        const val FIX_HEIGHT_DELAY = 100L

        /**
         * Wraps the request and endpoint in an init model with the BOTTOMSHEET page type and
         * stores it under INIT_MODEL, the key onCreate reads back.
         */
        fun getInstance(paymentMethodRequest: PaymentMethodRequest, endpoint: String) : PaymentOptionsBottomSheet {
            val bottomSheet = PaymentOptionsBottomSheet()
            val bundle = Bundle()
            val initModel = PaymentOptionsInitModel(PaymentOptionsPageType.BOTTOMSHEET, paymentMethodRequest, endpoint = endpoint)
            bundle.putSerializable(INIT_MODEL, initModel)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    // Once the content has been laid out, caps the list height so the sheet stays within the max height and expands it
    private fun fixDialogHeight() {
        view?.postDelayed({
            view?.let { v ->
                if (v.height >= maxHeight) {
                    val buttonContainerHeight = crossButtonContainer?.getViewHeightWithMarginAndVisibility() ?: 0
                    val bottomViewContainerHeight = bottomViewContainer?.getViewHeightWithMarginAndVisibility() ?: 0
                    val titleHeight = title?.getViewHeightWithMarginAndVisibility() ?: 0
                    val subtitleHeight = subtitle?.getViewHeightWithMarginAndVisibility() ?: 0
                    // Only the list's vertical margins count here: its height including margins
                    // minus its measured height, because the list's own height is the value being
                    // replaced.
                    val recyclerViewMarginHeight = (recyclerView?.let { ViewUtils2.getHeightWithMargins(it) } ?: 0) - (recyclerView?.measuredHeight ?: 0)
                    ViewUtils.setHeight(recyclerView, maxHeight - bottomViewContainerHeight - buttonContainerHeight - titleHeight - subtitleHeight - recyclerViewMarginHeight)
                }
                // The fragment view's parent is the sheet container managed by
                // BottomSheetBehavior. The sheet is expanded with collapsing skipped whether or
                // not the list was resized.
                val behavior = BottomSheetBehavior.from(v.parent as View)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }, FIX_HEIGHT_DELAY)
    }

    /**
     * Computed again on each access, so it follows the current screen height.
     */
    private val maxHeight: Int
        get() = (ViewUtils2.getScreenHeight() * (SHEET_MAX_HEIGHT_RATIO)).toInt()

    /**
     * Views that are not VISIBLE, whether INVISIBLE or GONE, count as zero height, so hidden
     * headers or buttons leave their space to the list.
     */
    private fun View.getViewHeightWithMarginAndVisibility(): Int = if (visibility == View.VISIBLE) {
        ViewUtils2.getHeightWithMargins(this)
    } else {
        0
    }

    /**
     * The provider is scoped to this fragment, so an existing view model for this owner is
     * returned and the factory runs only when none exists. The factory builds a fetcher on the
     * payments API service and throws if initModel or activity is null.
     */
    private fun getViewModelImpl() : PaymentOptionsVM {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val paymentsService = RetrofitHelper.getService(PaymentsV5ApiService::class.java, "payments")
                val fetcherImpl = PaymentOptionsFetcherImpl(paymentsService)
                return PaymentsOptionsViewModelImpl(
                    fetcherImpl, initModel!!, getPaymentsSnippetInteractionProvider(activity!!)
                ) as T
            }
        }).get(PaymentsOptionsViewModelImpl::class.java)
    }

    private fun initializeViewModel() {
        viewModel = getViewModelImpl()
    }

    private fun initializeViews() {
        // Lets the grid layout manager read span settings from each adapter item. Items that are
        // not RecyclerItemData yield null.
        val itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
            override fun getItemAtPosition(position: Int): RecyclerItemData? {
                return (adapter?.getItem(position) as? RecyclerItemData)
            }
        }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context, itemProvider = itemProvider)
        recyclerView?.adapter = adapter
        recyclerView?.let { AnimationHelper.runLayoutAnimation(R.anim.pills_layout_animation_fall_down, it) }

        // Both decorations need the adapter's items; when setupUniversalAdapter returned early
        // without an adapter, no decorations are added.
        adapter?.let { localAdapter ->
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    PaymentsSpacingConfiguration(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), localAdapter)))

            recyclerView?.addItemDecoration(
                BackgroundItemDecoration(
                    object :
                        BackgroundItemDecoration.BackgroundDataProvider {
                        // Corner radii come from the item at that position when it is an
                        // RvInteractiveItem; safeGet gives null for out-of-range positions.
                        override fun getTopCornerRadius(position: Int): Float? {
                            val item = ListUtils2.safeGet(localAdapter.getItems(), position)
                            return (item as? RvInteractiveItem)?.topRadius
                        }

                        override fun getBottomCornerRadius(position: Int): Float? {
                            val item = ListUtils2.safeGet(localAdapter.getItems(), position)
                            return (item as? RvInteractiveItem)?.bottomRadius
                        }

                        override fun getBackgroundColor(position: Int): Int? {
                            val item = ListUtils2.safeGet(localAdapter.getItems(), position)
                            // Items of type V3ImageTextSnippetType6Data never get a decoration
                            // background, even if they carry a bgColor.
                            val bgColor = (item as? BackgroundColorable)?.bgColor?.takeIf { item !is V3ImageTextSnippetType6Data }
                            val context = context
                            // Returning null leaves that position without a drawn background,
                            // which also happens once the fragment has lost its context.
                            return if(bgColor == null || context == null) {
                                null
                            } else ViewUtils2.getColorFromData(context, bgColor)
                        }

                    }))
        }

        // The cross button only dismisses the sheet; onDismiss then finishes the host activity.
        BottomSheetUtils.setupCrossButton(dialog, dataContainer, crossButtonContainer, crossButton) {
            dismiss()
        }

        dataContainer?.setBackgroundColor(
            ViewUtils2.getColorFromToken(dataContainer?.context,
            ColorToken.COLOR_BACKGROUND_SECONDARY))

        // Captures the fragment so the click lambdas below read its current viewModel at click
        // time.
        val sheet = this

        // The first lambda supplies the current button data for tracking; the second forwards the
        // click to the view model.
        bottomButton?.let {
            ViewUtils2.setOnClickWithTracking(it ,
                { sheet.viewModel?.bottomContainerLD?.value?.buttonData },
                { sheet.viewModel?.onBottomButtonClicked() })
        }

        // Swallows touches while the refresh progress is shown
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }
    }

    /**
     * Non-null data shows the container with rounded corners and updates the button. Null hides
     * it, and in that case the height is not recalculated from here.
     */
    private fun setBottomContainer(bottomContainerData: PaymentOptionsPageResponse.BottomContainerData?) {
        bottomContainerData?.let {
            bottomViewContainer?.visibility = View.VISIBLE
            ViewUtils2.setCornerRadius(
                bottomViewContainer,
                ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            )
            bottomButton?.updateData(it.buttonData)
            // Posting waits until the button has taken its new data, so the container height
            // measured in fixDialogHeight is current.
            bottomButton?.post { fixDialogHeight() }
        } ?: run {
            bottomViewContainer?.visibility = View.GONE
        }
    }

    /**
     * The peek height equals maxHeight, so a collapsed sheet still opens to the full allowed
     * height.
     */
    private fun setBottomSheetPeekHeight(view: View) {
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.peekHeight = maxHeight
    }

    /**
     * The payment method string is the extra's key and its data the value. The host activity is
     * finished with RESULT_OK rather than just dismissing the sheet.
     */
    private fun setResultAndFinish(resultData: PaymentOptionsUtils.ResultData) {
        val data = Intent()
        data.putExtra(resultData.paymentMethod, resultData.paymentMethodData)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    /**
     * Null header data passes null text data to both text views.
     */
    private fun setTopContainer(headerData: PaymentsNavigationHeaderData?) {
        StaticIconUtils.setTextData(title,
            TextData2.create(35, headerData?.titleData, textColorAttr = R.attr.color_text_default))
        StaticIconUtils.setTextData(subtitle,
            TextData2.create(13, headerData?.subtitleData, textColorAttr = R.attr.color_text_secondary))
    }

    private fun setupObservers() {
        viewModel?.rvItemsLD?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) { rvItems ->
                if (rvItems == null) return@observeLiveData
                adapter?.setItems(rvItems)
                recyclerView?.let {
                    // Recalculates the height after the new items have been laid out, so the
                    // measured sizes include them.
                    ViewUtils2.runAfterLayout(it) { fixDialogHeight() }
                }
            }
        }

        viewModel?.headerLD?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) {
                setTopContainer(it)
            }
        }

        viewModel?.bottomContainerLD?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) {
                setBottomContainer(it)
            }
        }

        viewModel?.overlayLD?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) { data ->
                overlay?.setItem(data)
            }
        }

        viewModel?.overlayVisibilityStateLD?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) { show ->
                overlay?.visibility = if (show) View.VISIBLE else View.GONE
            }
        }

        viewModel?.resolveClickAction?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) { actionData ->
                if (!isAdded || activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                    return@observeLiveData
                }
                resolveActionItem(activity!!, actionData, viewModel)
            }
        }

        // These two observe the LiveData directly with the view's lifecycle owner.
        viewModel?.bottomButtonEnabledStateLD?.observe(viewLifecycleOwner) { shouldEnable ->
            bottomButton?.setButtonEnabled(shouldEnable)
        }

        // Payloads update existing adapter items in place instead of replacing the list.
        viewModel?.payloadsLD?.observe(viewLifecycleOwner) { payloads ->
            adapter?.let { PayloadUtils.applyPayloads(payloads, it) }
        }

        viewModel?.setResultAndFinish?.let { liveData ->
            LifecycleUtils.observeLiveData(liveData, viewLifecycleOwner) {
                setResultAndFinish(it)
            }
        }
    }

    private fun setupUniversalAdapter() {
        // The renderer list depends on the view model; without one, no adapter is created and the
        // list stays empty.
        val endpoints = viewModel?.let { PaymentsRendererListHelper.getCommonVerticalRendererList(it) } ?: return
        adapter = AdapterViewTypes(endpoints)
    }

    /**
     * Results from screens opened by resolved actions are passed on to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read, or a restored state bundle when there are none. If it has no
        // INIT_MODEL entry, initModel stays null.
        val args = arguments ?: savedInstanceState
        // The safe cast yields null when the entry is missing or of another type.
        initModel = args?.getSerializable(INIT_MODEL) as? PaymentOptionsInitModel?
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = View.inflate(ThemeUtils.getThemedContext(activity, R.style.AppTheme), R.layout.payments_options_bottomsheet, container)
        ViewUtils2.setCornerRadius(view, ResourceUtils.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    /**
     * Any dismissal, including back press or an outside tap, finishes the host activity, so the
     * sheet never closes while the activity stays open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        overlay = view.findViewById(R.id.overlay)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        dataContainer = view.findViewById(R.id.data_container)
        crossButton = view.findViewById(R.id.crossButton)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)

        // The peek height is applied before any content arrives, so the sheet opens at maxHeight.
        setBottomSheetPeekHeight(view)

        // Order matters: the adapter needs the view model, initializeViews needs the adapter for
        // its decorations, and observers need the view model.
        initializeViewModel()
        setupUniversalAdapter()
        initializeViews()
        setupObservers()

        // The fetch starts last, after every observer is registered.
        viewModel?.fetchPaymentsBottomSheetResponse()
    }
}
