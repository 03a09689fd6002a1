/*
 * Shows payment retry options in a bottom sheet dialog: a list of payment snippets drawn from a
 * view model, plus a bottom container with a sticky checkbox, a checkout button and two plain
 * buttons. onCreate sets the dialog style and subscribes to a refresh event on the event bus.
 * onViewCreated binds the views, builds the view model from the serialized init model, wires the
 * adapter and its decorations, registers observers and then asks for page data. Taps go to view
 * model methods, and the view model answers through LiveData that becomes adapter updates, toasts,
 * height changes, launched pages or a result set on the host activity before it finishes.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import java.lang.ref.WeakReference
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.lifecycle.LiveEvent
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BaseBorderConfigProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckBoxType3VR
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.RefreshRetryV2Bottomsheet
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2FetcherImpl
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2VM
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.upibind.utils.BottomSheetHeightUtils

/**
 * Every view reference is nullable and filled in onViewCreated, and each use goes through ?. so a
 * layout without one of these ids simply leaves that part inert.
 */
class RetryV2BottomSheetFragment : BaseBottomSheetProviderFragment() {
    var interaction: ZCheckBoxType3Snippet.Interaction? = null
    private var adapter: AdapterViewTypes? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var dataContainer: LinearLayout? = null
    private var container: LinearLayout? = null
    private var bottomContainer: LinearLayout? = null
    private var paymentsNcv: PaymentsNoContentView? = null
    private var bottomContainerStickyCheckbox: ZCheckBoxType3Snippet? = null
    private var crossButtonContainer: FrameLayout? = null
    /**
     * Read from the arguments in init, given request headers there, then captured by the view
     * model factory, so it must be set before getViewModelImpl runs.
     */
    private var initModel: RetryV2InitModel? = null
    private var genericCartButton: GenericCartButton? = null
    private var refreshProgressContainer: FrameLayout? = null
    private var bottomButton1: ZButton? = null
    private var bottomButton2: ZButton? = null
    /**
     * Null until init runs; any callback that fires earlier does nothing because every call uses
     * ?.
     */
    var viewModel: RetryV2VM? = null

    /**
     * Scales the screen height by the given fraction and truncates it, so a 2000 px screen at 0.7
     * gives 1400 px.
     */
    private fun getDialogHeight(percentage: Double): Int {
        return (getScreenHeight() * percentage).toInt()
    }

    private fun getViewModelImpl(): RetryV2VM {
        // The factory runs only when this fragment's ViewModelStore has no RetryV2ViewModelImpl
        // yet; after a configuration change the existing instance is returned and the freshly read
        // initModel is not passed in again.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val service = RetrofitHelper.getService(RetryV2ApiService::class.java, "payments")
                val fetcher = RetryV2FetcherImpl(service)
                // The cast holds because the only class ever requested from this provider is
                // RetryV2ViewModelImpl, whatever modelClass says.
                @Suppress("UNCHECKED_CAST")
                return RetryV2ViewModelImpl(fetcher, initModel) as T
            }
        }).get(RetryV2ViewModelImpl::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the payments bottom sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // Paired with the unsubscribe in onDestroy, so the subscription follows the fragment's
        // lifetime and not its view's. refreshPage is already initialized here, because property
        // initializers run during construction, before onCreate.
        EventBus.getInstance().subscribe(RefreshRetryV2Bottomsheet, refreshPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating with a context themed to PaymentsAppTheme lets the layout's widgets resolve
        // that theme's attributes, whatever theme the dialog uses.
        val view = View.inflate(
            ThemeUtils.getThemedContext(activity, R.style.PaymentsAppTheme),
            R.layout.payments_retry_v2_fragment,
            container
        )
        // Rounds the root layout's corners by the base spacing dimension.
        ViewUtils2.setCornerRadius(
            view?.findViewById<FrameLayout>(R.id.root_layout),
            resources.getDimension(R.dimen.sushi_spacing_base),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view lookups happen here, before init and the list setup, which read these fields.
        recyclerView = view.findViewById(R.id.recycler_view)
        dataContainer = view.findViewById(R.id.data_container)
        paymentsNcv = view.findViewById(R.id.payments_ncv)
        container = view.findViewById(R.id.container)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        bottomContainerStickyCheckbox = view.findViewById(R.id.zbalance_checkbox)
        genericCartButton = view.findViewById(R.id.genericCartButton)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomButton1 = view.findViewById(R.id.bottom_button_1)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)

        // init must come first: it creates the view model that setUpRecyclerView's callbacks and
        // observeEvents rely on. Observers are registered before fetchPageData and
        // trackPageOpened, so the first emissions of the fetch find them in place.
        init()
        setUpRecyclerView()
        observeEvents()
        viewModel?.fetchPageData()
        viewModel?.trackPageOpened()

        // Posting waits until the view is attached and laid out, so the parent sheet and the cross
        // button's measured height exist. A later bottomSheetHeightRatio emission can replace this
        // default.
        view.post {
            setBottomSheetHeight(view, getDialogHeight(DEFAULT_BOTTOM_SHEET_RATIO))
        }
    }

    /**
     * Changes the bottom checkbox data object in place before binding it: coloured, femto top and
     * bottom padding, and the top radius converted from dp to pixels.
     */
    private fun setupBottomContainerStickyCheckbox(retryV2BottomContainerData : RetrySheetBottomContainer ?) {
        bottomContainerStickyCheckbox?.visibility = View.VISIBLE
        retryV2BottomContainerData?.bottomCheckboxContainer?.isColoured = true
        retryV2BottomContainerData?.bottomCheckboxContainer?.layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_femto,
            paddingBottom = R.dimen.sushi_spacing_femto
        )
        // The radius is stored back in pixels, so a value of 12 becomes 36 on a 3x density screen;
        // a null radius stays null.
        retryV2BottomContainerData?.bottomCheckboxContainer?.topRadius =  retryV2BottomContainerData?.bottomCheckboxContainer?.topRadius?.let { dpToPx(
            it
        ).toFloat() }
        // Checkbox taps on this sticky snippet go straight to the view model, not through the
        // recycler's renderer interaction.
        bottomContainerStickyCheckbox?.setSnippetInteraction(viewModel)
        bottomContainerStickyCheckbox?.setData(retryV2BottomContainerData?.bottomCheckboxContainer)

        // These children are looked up after setData so the margin overrides act on the views the
        // snippet has just bound.
        val titleStickyCheckboxData : ZTextView? = bottomContainerStickyCheckbox?.findViewById(R.id.title)
        val subTITLEStickyCheckboxData : ZTextView? = bottomContainerStickyCheckbox?.findViewById(R.id.subtitle)
        val zCheckBoxData : ZCheckBox? = bottomContainerStickyCheckbox?.findViewById(R.id.checkbox)

        titleStickyCheckboxData?.setMarginDimens(top = R.dimen.sushi_spacing_micro)
        subTITLEStickyCheckboxData?.setMarginDimens(top = R.dimen.sushi_spacing_nano)
        zCheckBoxData?.setMarginDimens(top = R.dimen.sushi_spacing_nano)

        // A tap on the title runs the click action of the title's suffix icon and tracks it,
        // whether or not that action is null.
        titleStickyCheckboxData?.setOnClickListener {
            viewModel?.handleClickAction(retryV2BottomContainerData?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction)
            viewModel?.trackBottomContainerCheckboxIconTapEvent("tap")
        }
    }

    private fun setUpRecyclerView() {
        // dismiss() does not trigger onCancel, so the dismiss action is run here by hand; back
        // presses and outside taps reach it through onCancel instead. The dismissal then finishes
        // the host activity through onDismiss.
        crossButtonContainer?.setOnClickListener {
            viewModel?.trackBottomsheetDismiss()
            executeDismissAction()
            dismiss()
        }

        // The retry button of the no-content view refetches the page without the refresh flag that
        // the event bus path passes.
        paymentsNcv?.setRetryClickListener {
            viewModel?.fetchPageData()
        }

        // The adapter is built only while an activity is attached, since the interaction provider
        // needs it.
        activity?.let { activity ->
            adapter =
                AdapterViewTypes(
                    PaymentsRendererListHelper.getCommonVerticalRendererList(
                        object : PaymentsSnippetInteractionProviderImpl(activity) {
                            // Only CheckboxData form fields are forwarded; every other form field
                            // type is ignored.
                            override fun handleFormField(formField: TextFieldData?) {
                                if (formField is CheckboxData) {
                                    viewModel?.setUpdatedFormFieldData(formField)
                                }
                            }

                            // Most of the snippet callbacks below just hand the snippet's click
                            // action to handleClickAction, so the view model decides what each tap
                            // does.
                            override fun onPaymentSnippetType1ButtonClicked(btnData: ButtonData?) {
                                viewModel?.handleClickAction(btnData?.clickAction)
                            }

                            override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                                viewModel?.handleClickAction(data?.clickAction)
                            }

                            override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                                viewModel?.handleClickAction(data?.clickAction)
                            }

                            override fun onPaymentSnippetType1RightIconClicked(clickAction: ActionItemData?) {
                                viewModel?.handleClickAction(clickAction)
                            }

                            override fun onPaymentSnippetType1SubtitleRightIconClicked(clickAction: ActionItemData?) {
                                viewModel?.handleClickAction(clickAction)
                            }

                            override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
                                viewModel?.handleClickAction(data?.clickAction)
                            }

                            override fun onPaymentSnippetType3ExpandedLeftButtonClicked(btnData: ButtonData?) {
                                viewModel?.handleClickAction(btnData?.clickAction)
                            }

                            override fun onPaymentSnippetType3ExpandedRightButtonClicked(btnData: ButtonData?) {
                                viewModel?.handleClickAction(btnData?.clickAction)
                            }

                            override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
                                viewModel?.handleClickAction(data?.clickAction)
                            }

                            override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
                                viewModel?.handleClickAction(data?.clickAction)
                            }

                            override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data) {
                                viewModel?.handleClickAction(data.clickAction)
                            }

                            // When a progress bar finishes animating, its completion action runs
                            // as if it had been tapped.
                            override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
                                viewModel?.apply {
                                    handleClickAction(data?.progressBarData?.completionAction)
                                }
                            }

                            override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data) {
                                viewModel?.handleClickAction(data.clickAction)
                            }

                            // The right button of the progress snippet goes to its own view model
                            // handler instead of the generic handleClickAction.
                            override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
                                viewModel?.apply {
                                    handleProgressSnippetType1ButtonClick(data?.clickAction)
                                }
                            }

                            override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
                                viewModel?.apply {
                                    handleClickAction(data)
                                }
                            }
                        },
                        listOf(
                            ZCheckBoxType3VR(object : ZCheckBoxType3Snippet.Interaction {
                                // The checked state is recorded before the tap is forwarded, so
                                // the view model's tap handling sees the new state.
                                override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
                                    viewModel?.setCheckboxState(isChecked)
                                    viewModel?.onCheckBox3Tapped(isChecked, data)
                                }

                                override fun onSubtitleIconClicked(data: ActionItemData?) {
                                    viewModel?.onSubtitleIconClicked(data)
                                }

                                // Only the first ImageTextCheckBox3Data row is rebound, with a
                                // payload so its view holder gets a partial bind. When no such row
                                // exists, indexOfFirst returns -1 and nothing is notified.
                                override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
                                    // Refresh the checkbox snippet row so it reflects the new state
                                    adapter?.getItems()
                                        ?.indexOfFirst { it is ImageTextCheckBox3Data }
                                        ?.takeIf { it != -1 }
                                        ?.let { position ->
                                            adapter?.notifyItemChanged(
                                                position,
                                                ZCheckBoxType3Snippet.Payload.CheckedStateChanged
                                            )
                                        }
                                }

                                // Returns false for every id, so these checkbox rows never
                                // animate.
                                override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
                                    return false
                                }
                            })
                        )
                    )
                )
        }

        // The adapter must be set before setRecyclerViewDecorations, because the decorations read
        // the adapter and its items.
        setupRecyclerViewPadding()
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context)
        recyclerView?.adapter = adapter
        setRecyclerViewDecorations()
    }

    /**
     * A null container hides the whole bottom area; otherwise each part is shown or hidden on its
     * own by whether its data is present.
     */
    private fun setBottomContainerData(bottomContainerData: RetrySheetBottomContainer?) {
        if(bottomContainerData == null) {
            bottomContainer?.visibility = View.GONE
            return
        }
        bottomContainer?.visibility = View.VISIBLE

        if(bottomContainerData.bottomCheckboxContainer != null){
            setupBottomContainerStickyCheckbox(bottomContainerData)
        }
        else {
            bottomContainerStickyCheckbox?.visibility = View.GONE
        }

        if(bottomContainerData.checkoutButton != null) {
            genericCartButton?.visibility = View.VISIBLE
            // When formGenericCartButtonData returns null, the button stays visible with whatever
            // data it last had.
            viewModel?.formGenericCartButtonData(bottomContainerData.checkoutButton)?.let {
                genericCartButton?.bindButtonData(it)
            }
            // The cart listener is installed again on each emission, so its taps always use the
            // latest checkout data.
            handleCheckoutButtonClickAction(bottomContainerData.checkoutButton)
        }
        else {
            genericCartButton?.visibility = View.GONE
        }

        bottomButton1?.setButtonData(bottomContainerData.bottomButton1)
        // Each listener captures this emission's container data and is replaced when a new
        // container arrives.
        bottomButton1?.setOnClickListener {
            viewModel?.handleBottomButtonClickAction(bottomContainerData.bottomButton1?.clickAction, bottomContainerData.bottomButton1?.id)
        }

        bottomButton2?.setButtonData(bottomContainerData.bottomButton2)
        bottomButton2?.setOnClickListener {
            viewModel?.handleBottomButtonClickAction(bottomContainerData.bottomButton2?.clickAction, bottomContainerData.bottomButton2?.id)
        }
    }

    /**
     * Adds loose side padding and a bottom padding from dimen_20 to the list.
     */
    private fun setupRecyclerViewPadding() {
        if (recyclerView != null) {
            recyclerView?.let {
                it.setPaddingDimens(
                    left = R.dimen.sushi_spacing_loose,
                    right = R.dimen.sushi_spacing_loose,
                    bottom = R.dimen.dimen_20
                )
            }
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner; if the view model or one of its LiveData is
     * null, that stream is simply not observed.
     */
    private fun observeEvents() {
        viewModel?.rvItemsLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                adapter?.setItems(it!!)
            }
        }

        viewModel?.pageBgColorLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { data ->
                setPageColor(data!!)
            }
        }

        // Observed separately from setResultAndFinishPage: this one carries a payment method and
        // its data, which setResultAndFinish turns into an intent.
        viewModel?.setResultAndFinish?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { data -> setResultAndFinish(data!!) }
        }

        // The overlay state only shows or hides the no-content view; whether it shows a loader or
        // an error comes from loadingOrErrorStateLD.
        viewModel?.overlayVisibilityStateLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { isVisible ->
                paymentsNcv?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        viewModel?.bottomContainerLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                setBottomContainerData(it)
            }
        }

        // true shows the page loader and false shows the error state, and only while the fragment
        // is added and its activity is neither finishing nor destroyed.
        viewModel?.loadingOrErrorStateLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { isLoading ->
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            if (isLoading) {
                                paymentsNcv?.showPageLoader()
                            } else {
                                paymentsNcv?.setErrorState(it)
                            }
                        }
                    }
                }
            }
        }

        // A null message falls back to the generic payments error string.
        viewModel?.showToastLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { message ->
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            Toast.makeText(
                                it,
                                (message ?: it.getString(R.string.payments_error_message)),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }

        // The page is started from the activity with REQUEST_SELECT_PAYMENTS_PAGE, so its result
        // is delivered to the host activity's onActivityResult.
        viewModel?.openSelectPaymentsPage?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { bundle ->
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            val paymentsPageIntent = PaymentOptionsUtils.getPaymentsPageIntent(it)
                            paymentsPageIntent.putExtras(bundle)
                            it.startActivityForResult(paymentsPageIntent, REQUEST_SELECT_PAYMENTS_PAGE)
                        }
                    }
                }
            }
        }

        // The intent built by the view model becomes an OK result, and the host activity then
        // finishes.
        viewModel?.setResultAndFinishPage?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { intent ->
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            it.setResult(Activity.RESULT_OK, intent)
                            it.finish()
                        }
                    }
                }
            }
        }

        // Finishes the host activity without setting any result.
        viewModel?.closePage?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            it.finish()
                        }
                    }
                }
            }
        }

        // resultIntentFn lets the view model add its own extras to any intent that resolving the
        // action produces.
        viewModel?.resolveClickAction?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { data ->
                context?.let {
                    resolveActionItem(
                        it,
                        data,
                        resultIntentFn = { intent ->
                            viewModel?.updateDataInIntent(intent)
                        }
                    )
                }
            }
        }

        // A ratio sizes the sheet to that share of the screen height; null switches the view to
        // wrap content.
        viewModel?.bottomSheetHeightRatio?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { data ->
                view?.post {
                    view?.let { view ->
                        data?.let { ratio ->
                            setBottomSheetHeight(view, getDialogHeight(ratio))
                        } ?: run {
                            BottomSheetHeightUtils.setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                    }
                }
            }
        }

        // Only a true value shows the refresh overlay; false or null hides it.
        viewModel?.refreshContainerLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                if(it == true) {
                    refreshProgressContainer?.visibility = View.VISIBLE
                }
                else {
                    refreshProgressContainer?.visibility = View.GONE
                }
            }
        }

        viewModel?.handlePaymentPageResultActionLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner){ action ->
                handlePaymentPageResult(action)
            }
        }
    }

    /**
     * Posted again so the cross button has been measured. The peek height is the content height
     * plus that button, for example 1400 + 120 = 1520 px, while the content view itself gets just
     * 1400. BottomSheetBehavior.from throws unless the parent is a CoordinatorLayout child with a
     * bottom sheet behavior.
     */
    private fun setBottomSheetHeight(
        view: View,
        height: Int
    ) {
        view.post {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    val bottomSheetHeight = height + (crossButtonContainer?.measuredHeight ?: 0)

                    val parent = view.parent as View
                    BottomSheetBehavior.from(parent).peekHeight = bottomSheetHeight
                    BottomSheetHeightUtils.setHeight(view, height)
                }
            }
        }
    }

    /**
     * Packs the page result, its trigger action, a retry status and the proceed flag into an
     * intent, and lets the view model add more. The result is set, and the activity finished, only
     * while the fragment is added and the activity is alive; otherwise the result is dropped.
     */
    private fun handlePaymentPageResult(data : PaymentPageResultData?){
        val mIntent = Intent()
        mIntent.putExtra("payment_page_result_data", data?.data)
        mIntent.putExtra("payment_page_result_trigger_action_data", data?.triggerAction)
        mIntent.putExtra("status", "retry")
        mIntent.putExtra("should_not_proceed_to_payment", viewModel?.shouldNotProceedToPayment())

        viewModel?.updateDataInIntent(mIntent)

        if (isAdded) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    it.setResult(Activity.RESULT_OK, mIntent)
                    it.finish()
                }
            }
        }
    }

    /**
     * Uses the list's context to resolve the colour and paints the data container behind the list.
     * With no context or an unresolved colour the background stays as it was.
     */
    private fun setPageColor(data: ColorData) {
        recyclerView?.context?.let { context ->
            getColorFromData(context, data)?.let {
                dataContainer?.setBackgroundColor(
                    it.toInt()
                )
            }
        }
    }

    /**
     * Adds three decorations: page-side spacing, per-row background colour and corner radii, and
     * per-row borders. Each reads the current adapter items by position, so it follows later
     * setItems calls.
     */
    private fun setRecyclerViewDecorations() {
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                PaymentsSpacingConfiguration(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                    adapter!!
                )
            )
        )

        recyclerView?.addItemDecoration(
            BackgroundItemDecoration(
                object :
                    BackgroundItemDecoration.BackgroundDataProvider {
                    // Rows that are not BackgroundColorable, or have no bgColor, give null.
                    override fun getBackgroundColor(position: Int): Int? {
                        val interactiveItem = ListUtils2.getItemSafely(adapter?.getItems(), position)
                                as? BackgroundColorable
                        val bgColor = interactiveItem?.bgColor
                        return bgColor?.let {
                            recyclerView?.context?.let { context ->
                                getColorFromData(
                                    context,
                                    it
                                )
                            }
                        }
                    }

                    // The top and bottom radii come from RvInteractiveItem rows; any other row
                    // gives null.
                    override fun getBottomCornerRadius(position: Int): Float? {
                        val interactiveItem = ListUtils2.getItemSafely(adapter?.getItems(), position)
                                as? RvInteractiveItem
                        return interactiveItem?.bottomRadius
                    }

                    override fun getTopCornerRadius(position: Int): Float? {
                        val interactiveItem = ListUtils2.getItemSafely(adapter?.getItems(), position)
                                as? RvInteractiveItem
                        return interactiveItem?.topRadius
                    }
                }
            )
        )

        // The tree's border decoration draws each row's border from its BorderHolder data: the
        // sides its config turns on, in its first colour and its width.
        recyclerView?.addItemDecoration(
            BorderItemDecoration(
                object : BaseBorderConfigProvider(adapter, WeakReference(requireContext()), 0) {
                    // Rows that are not BorderHolder give a null border.
                    override fun getBorder(position: Int): Border? {
                        return (ListUtils2.getItemSafely(adapter?.getItems(), position) as? BorderHolder)?.border
                    }
                }
            )
        )

    }

    /**
     * The extra's key is the payment method name and its value is the method data; unlike the
     * other finishing paths, it has no isAdded or activity state check.
     */
    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData) {
        val intent = Intent()
        intent.putExtra(data.paymentMethod, data.paymentMethodData)

        viewModel?.updateDataInIntent(intent)

        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Checkout records the fallback payment consent before running the right button's action and
     * tracking the tap; the left, payment part runs its own action for changing the payment.
     */
    private fun handleCheckoutButtonClickAction (checkoutButton : CheckoutButtonData?) {
        genericCartButton?.setCartButtonListener(object : GenericCartButton.CartButtonListener {
            override fun onCheckoutClicked() {
                viewModel?.setFallbackPaymentConsent()
                viewModel?.handleClickAction(checkoutButton?.rightButtonData?.clickAction)
                viewModel?.trackCheckoutButtonEvents("tap")
            }

            // Taps on the disabled button are ignored.
            override fun onDisabledViewClicked() {}

            override fun onPaymentClicked() {
                viewModel?.handleClickAction(checkoutButton?.leftButtonData?.clickAction)
                viewModel?.trackChangePaymentButtonEvent("tap")
            }
        })
    }

    /**
     * Runs the view model's dismiss action when it has one. The cross button and onCancel both
     * call it.
     */
    fun executeDismissAction() {
        viewModel?.apply {
            dismissActionData?.let {
                context?.let { context -> resolveActionItem(context, it) }
            }
        }
    }

    /**
     * Every activity result is passed to the view model, which decides by request code what to do
     * with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The dismiss action runs before super, while the fragment is still attached to its context.
     */
    override fun onCancel(dialog: DialogInterface) {
        executeDismissAction()
        super.onCancel(dialog)
    }


    /**
     * Removes the subscription made in onCreate, so refresh events stop once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unsubscribe(RefreshRetryV2Bottomsheet, refreshPage)
    }

    /**
     * Any dismissal finishes the host activity, so the sheet and the activity end together.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    companion object {
        const val INIT_MODEL: String = "init_model"
        const val RETRY_PAYMENT_OPTIONS = "retry_payment"
        const val RETRY_FLOW_VERSION_V2 = "v2"
        const val TAG: String = "RetryV2BottomSheetFragment"

        const val SUGGESTED_PAYMENT_OPTIONS = "suggested_payments_options"
        /**
         * Request code used when launching the select payments page, and seen again by the view
         * model in handleActivityResult.
         */
        const val REQUEST_SELECT_PAYMENTS_PAGE = 9901

        @JvmStatic
        fun newInstance(bundle: Bundle) = RetryV2BottomSheetFragment().apply {
            val bundleNew = Bundle()
            val model = RetryV2InitModel(
                paymentMethodRequest = bundle.getSerializable("payment_method_request") as? PaymentMethodRequest,
                paymentInstrument = bundle.getSerializable("payment_instrument") as? PaymentInstrument,
                errorMessage = bundle.getString("message"),
                trackingId = bundle.getString("track_id"),
                flowType = bundle.getString("flow_type"),
                orderId = bundle.getString("order_id"),
                isFallbackPaymentMethod = bundle.getBoolean("is_fallback_payment_method")
            )
            bundleNew.putSerializable(INIT_MODEL, model)
            arguments = bundleNew
        }
    }

    /**
     * Restores the init model and adds payment headers when a context exists, and only then
     * creates the view model, because the factory captures initModel.
     */
    private fun init() {
        initModel = arguments?.getSerializable(INIT_MODEL) as? RetryV2InitModel
        context?.let { context ->
            initModel?.apply {
                headerMap = PaymentHeaders.getPaymentSpecificHeaders(context)
            }
        }
        viewModel = getViewModelImpl()

        // Swallow touches so the content below stays inert while refreshing
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }

    }

    /**
     * Default share of the screen height used when the view is first laid out.
     */
    private val DEFAULT_BOTTOM_SHEET_RATIO = 0.7

    /**
     * A RetryPaymentMethodRequest payload replaces the view model's init model first; every event,
     * whatever its payload, then refetches the page with the refresh flag set to true.
     */
    private val refreshPage = LiveEvent<Event> { event ->
        val refreshRequestModel = event.data
        (refreshRequestModel as? RetryPaymentMethodRequest)?.let {
            viewModel?.updateInitModel(it)
        }
        viewModel?.fetchPageData(true)
    }

}
