/*
 * Shows a payment bottom-sheet dialog built from a serializable init model passed in its
 * arguments: a header, a recycler list, a bottom button container and a close icon. onViewCreated
 * creates the view model from that model and connects the recycler view to a shared adapter. It
 * then caps the sheet's peek height and observes the view model's LiveData, where each observer
 * fills, shows or hides its own section. Refresh events from the global EventBus are forwarded to
 * the view model while the fragment is attached, and dismissal resolves the current data's dismiss
 * action.
 */
package payments.zomato.paymentkit.genericsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.snippets.GenericSeparatorView

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.clickActions.dismissSheet
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetData
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetInitModel
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentGenericBottomSheet

/**
 * Instances should come from getInstance, because the view model factory force-unwraps the init
 * model read from the arguments.
 */
class PaymentGenericBottomSheet : BaseBottomSheetProviderFragment() {
    private var rootView: LinearLayout? = null
    private var header: ConstraintLayout? = null
    private var title: StaticTextView? = null
    private var subtitle: StaticTextView? = null
    private var separator: GenericSeparatorView? = null
    private var recyclerview: ZTouchInterceptRecyclerView? = null
    private var bottomContainer: LinearLayout? = null
    private var button: ZButton? = null
    private var icon: StaticIconView? = null
    private var crossIcon: FrameLayout? = null

    /**
     * Each kind of delayed work gets its own main-thread handler, and onDestroyView clears both.
     */
    private val refreshHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val autoDismissHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var viewModel: PaymentGenericBottomSheetViewModel? = null

    /**
     * This is read once. It is null when the arguments are missing or hold another type, and
     * getViewModel then throws.
     */
    private val initModel by lazy {
        arguments?.getSerializable(INIT_MODEL) as? PaymentGenericBottomSheetInitModel
    }

    /**
     * For example, a 2000 px screen gives 2000 * 0.9 = 1800 px, with toInt dropping any fraction.
     */
    private val maxHeight: Int
        get() = (getScreenHeight() * DIALOG_HEIGHT_TO_SCREEN_HEIGHT_RATIO).toInt()

    private var universalAdapter: AdapterViewTypes? = null

    // Refreshes the sheet with the posted data, after its refresh delay if one is given.
    private val refreshObserver = Observer<Event?> {
        // Events with no data, or whose data is not PaymentGenericBottomSheetData, are ignored.
        val data = (it?.data ?: return@Observer)
                as? PaymentGenericBottomSheetData ?: return@Observer

        val delay = data.refreshDelay
        if(delay != null) {
            // The delay is in milliseconds, as postDelayed expects. A pending refresh is dropped
            // in onDestroyView, so it cannot arrive after the view is gone.
            refreshHandler.postDelayed({
                viewModel?.refreshSheet(data)
            }, delay)
        }
        else {
            viewModel?.refreshSheet(data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The observer is registered here and removed in onDetach. Any event received before init
        // runs reaches a null viewModel and does nothing.
        EventBus.getInstance().addObserver(RefreshPaymentGenericBottomSheet, refreshObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with the activity's inflater and is not attached to the container.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_payment_generic_bottom_sheet, container, false)
        bindViews(rootView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message on each handler.
        refreshHandler.removeCallbacksAndMessages(null)
        autoDismissHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()

        EventBus.getInstance().removeObserver(RefreshPaymentGenericBottomSheet, refreshObserver)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The dismiss action is read from the current data when the sheet is dismissed, so a
        // refresh that changed it takes effect. With no view model, a null action is passed.
        context?.let {
            resolveActionItem(
                    context = it,
                    actionItem = viewModel?.currentData?.dismissAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init must come before setupViews, which hands universalAdapter to the recycler view and
        // its spacing config. observeData runs last, so views and the adapter exist when LiveData
        // delivers its current values.
        init()
        setupViews()
        fixDialogHeight()
        addListeners()
        observeData()
    }

    private fun addListeners() {
        crossIcon?.setOnClickListener {
            // Closing goes through the context's dismissSheet instead of calling dismiss on this
            // fragment.
            context?.dismissSheet()
        }
    }

    private fun bindViews(rootView: View) {
        this.rootView = rootView.findViewById(R.id.root_view)
        header = rootView.findViewById(R.id.header)
        title = rootView.findViewById(R.id.title)
        subtitle = rootView.findViewById(R.id.subtitle)
        separator = rootView.findViewById(R.id.separator)
        recyclerview = rootView.findViewById(R.id.recyclerview)
        bottomContainer = rootView.findViewById(R.id.bottom_container)
        button = rootView.findViewById(R.id.button)
        icon = rootView.findViewById(R.id.icon)
        crossIcon = rootView.findViewById(R.id.header_close_button)
    }

    // Caps the sheet's peek height to a share of the screen once the root view is laid out.
    private fun fixDialogHeight() {
        takeIf { it.isAdded }
                ?.activity
                ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                ?.run {
                    rootView?.post {
                        setBottomSheetPeekHeight(maxHeight)
                    }
                }
    }

    private fun getViewModel() : PaymentGenericBottomSheetViewModel? {
        return activity?.run {
            // The view model is scoped to this fragment, and the activity only supplies the
            // context for the interaction provider. This returns null when no activity is
            // attached.
            ViewModelProvider(this@PaymentGenericBottomSheet, object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds this view model, so the cast
                // holds only for the class requested below.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PaymentGenericBottomSheetViewModel(
                            initModel = initModel!!,
                            paymentsSnippetInteractionProvider = getPaymentsSnippetInteractionProvider(this@run)
                    ) as T
                }
            }).get(PaymentGenericBottomSheetViewModel::class.java)
        }
    }

    private fun init() {
        viewModel = getViewModel()

        viewModel?.run {
            // The view model itself is passed in to build the renderer list used by the adapter.
            val referralAdapterViewTypeHelper = PaymentsRendererListHelper.getCommonVerticalRendererList(this)
            universalAdapter = AdapterViewTypes(referralAdapterViewTypeHelper)
        }
    }

    private fun observeData() {
        viewModel?.pageBgColor?.observe(viewLifecycleOwner) {
            context?.let { context -> rootView?.setBackgroundColor(context.getColorFromData(it) ?: context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)) }
        }

        viewModel?.headerData?.observe(viewLifecycleOwner) {
            // A null header hides the whole header section. Otherwise every field is filled and
            // the section is made visible again.
            if(it == null) {
                header?.visibility = View.GONE

                return@observe
            }

            title?.setTextData(TextData2.create(23, it.titleData))
            subtitle?.setTextData(TextData2.create(13, it.subtitleData))
            StaticIconUtils.setIconData(icon, it.iconData)
            // When the header's background colour data resolves to no colour, the icon falls back
            // to transparent.
            context?.let { context -> icon?.setBackgroundColor(context.getColorFromData(it.bgColorData) ?: context.getColorFromToken(ColorToken.COLOR_BASE_TRANSPARENT)) }
            // The listener captures this emission's header data, and a later emission replaces it.
            icon?.setOnClickListener { _ ->
                context?.let { context ->
                    resolveActionItem(
                            context = context,
                            actionItem = it.iconData?.clickAction)
                }
            }
            separator?.setData(it.bottomSeparator)
            // The separator is hidden whenever the header has no bottom separator.
            separator?.isGone = it.bottomSeparator == null

            header?.visibility = View.VISIBLE
        }

        viewModel?.rvItems?.observe(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's items.
            universalAdapter?.setItems(it)
        }

        viewModel?.bottomContainerData?.observe(viewLifecycleOwner) {
            // A null value hides the bottom container. Otherwise the button is filled, its click
            // resolves the button's action, and the container is shown.
            if(it == null) {
                bottomContainer?.visibility = View.GONE

                return@observe
            }

            button?.setButtonData(it.button)
            // When no colour comes from the data, the background falls back to the primary
            // background token.
            context?.let { context -> bottomContainer?.setBackgroundColor(context.getColorFromData(it.bgColorData) ?: context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)) }
            button?.setOnClickListener { _ ->
                context?.let { context ->
                    resolveActionItem(
                            context = context,
                            actionItem = it.button?.clickAction)
                }
            }

            bottomContainer?.visibility = View.VISIBLE
        }

        viewModel?.crossIconVisibility?.observe(viewLifecycleOwner) {
            // Only true shows the close icon; false or null hides it.
            crossIcon?.visibility = if(it == true) View.VISIBLE else View.GONE
        }

        viewModel?.actionItemResolver?.observe(viewLifecycleOwner) {
            val context = context
            // One-off actions from the view model are resolved only while a context is available,
            // and are dropped otherwise.
            if (it != null && context != null) {
                resolveActionItem(
                    context = context,
                    actionItem = it)
            }
        }

        viewModel?.autoDismissData?.observe(viewLifecycleOwner) {
            // A null value or a null time schedules nothing, and so does a time of zero or less.
            if(it?.time == null) {
                return@observe
            }

            if(it.time!! > 0) {
                // Each emission with a positive time posts another callback. Earlier posts stay
                // queued until they run or the view is destroyed.
                autoDismissHandler.postDelayed(
                    {
                        context?.let { context ->
                            context.dismissSheet()
                            // This action runs after dismissSheet, using the data captured when
                            // the post was made.
                            resolveActionItem(
                                context = context,
                                actionItem = it.clickAction)
                        }
                    },
                    it.time!!)
            }
        }
    }

    private fun setBottomSheetPeekHeight(height: Int) {
        this.view?.run {
            // The fragment's view sits inside the dialog's bottom-sheet container.
            // BottomSheetBehavior.from throws if that parent does not carry a BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(parent as View)
            behavior.peekHeight = height
        }
    }

    private fun setupViews() {
        // The corner radius comes from a spacing dimension resource.
        ViewUtils2.setCornerRadius(rootView, resources.getDimension(R.dimen.sushi_spacing_loose))

        recyclerview?.run {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = context,
                itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    // The grid layout manager looks up each position's item through the adapter to
                    // lay out spans. It gets null when there is no adapter.
                    override fun getItemAtPosition(position: Int): RecyclerItemData? {
                        return universalAdapter?.getItem(position) as RecyclerItemData?
                    }
                }
            )

            // The spacing config reads items from the same adapter the recycler view displays.
            addItemDecoration(SpacingItemDecoration(PaymentGenericBottomSheetSpacingConfig(universalAdapter)))

            adapter = universalAdapter
        }
    }

    companion object {
        const val TAG = "PaymentGenericBottomSheet"
        private const val INIT_MODEL = "init_model"
        private const val DIALOG_HEIGHT_TO_SCREEN_HEIGHT_RATIO = 0.9

        fun getInstance(
            initModel: PaymentGenericBottomSheetInitModel,
        ): PaymentGenericBottomSheet {
            val fragment = PaymentGenericBottomSheet()

            fragment.arguments = Bundle().apply {
                // This is the only place the INIT_MODEL key is written; initModel reads it back as
                // a Serializable.
                putSerializable(INIT_MODEL, initModel)
            }

            return fragment
        }
    }
}
