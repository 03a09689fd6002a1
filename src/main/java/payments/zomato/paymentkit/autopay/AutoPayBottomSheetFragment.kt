/*
 * Shows a bottom sheet where the user picks a payment instrument for an autopay flow, using either
 * the options passed in the "init_data" argument or options that the view model fetches. onCreate
 * reads the arguments, and onCreateView inflates the layout and sizes the sheet. onViewCreated
 * binds the views, and setupView then creates the adapter, the view model and the LiveData
 * observers; after that, either the passed data is shown or a fetch starts. A selection that comes
 * back through the view model is packed into an Intent result under a key chosen by the
 * instrument's type, and the host activity finishes with RESULT_OK. Any other dismissal, except
 * the popup path, is tracked as a cancel and also finishes the host activity.
 */
package payments.zomato.paymentkit.autopay

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius

import java.io.Serializable

import payments.zomato.PaymentsViewUtils
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.models.Response.TokenisationPopup as Popup
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.ClickEventHandler
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.AutoPayBottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The lifecycle order matters: onAttach sets the parent callback, onCreate reads the arguments,
 * and onViewCreated binds the lateinit views before setupView reads them.
 */
class AutoPayBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var paymentsNcv: PaymentsNoContentView
    private lateinit var submitButton: PaymentsButtonWithLoader
    private lateinit var recyclerView: RecyclerView
    private lateinit var headerTitle: ZTextView
    private lateinit var headerSubtitle: ZTextView
    private lateinit var crossButtonContainer: FrameLayout
    /**
     * This flag is set only inside setResultAndFinish, and only when an activity is present.
     * onDismiss reads it so that closing after a selection is not counted as a cancel.
     */
    private var isPaymentInstrumentSelected: Boolean = false

    // initData is null when the options are fetched through the view model
    private var initData: AutoPayBottomSheetData? = null

    /**
     * This is created in setupView only while an activity is attached, so every use goes through a
     * safe call and does nothing while it is null.
     */
    internal var viewModel: AutoPayBottomSheetViewModel? = null

    private var adapter: PaymentOptionsAdapter? = null
    /**
     * Only the dismissAndShowPopup observer clears this, right before it calls dismiss(), so
     * onDismiss leaves the host activity open for the popup.
     */
    private var shouldFinishActivity = true
    /**
     * This is set in onAttach and cleared in onDetach, so after detach a popup request goes
     * nowhere.
     */
    private var parentInteraction: FragmentParentInteraction? = null

    /**
     * Either the parent fragment or the hosting context implements this, so the sheet can hand off
     * a popup after it dismisses itself.
     */
    interface FragmentParentInteraction {
        fun openAlertBox(popupData: Popup)
    }

    companion object {
        const val TAG = "autopay_fragment"
        const val IS_AUTO_ADD_FLOW = "is_auto_add_flow"
        /**
         * This is a share of the display height: on a display 2000 px tall the sheet becomes 1200
         * px.
         */
        const val BOTTOMSHEET_HEIGHT_RATIO = 0.6
    }

    /**
     * The work is posted so that it runs once the view sits inside the bottom sheet container,
     * whose behaviour is read from the view's parent. Peek height and view height get the same
     * value, so the sheet opens fully at that size.
     */
    private fun setBottomSheetHeight(view: View, ratio: Double) {
        view.post {
            val displayMetrics = view.resources.displayMetrics
            val height = displayMetrics.heightPixels

            val finalHeight = (height * ratio).toInt()

            val parent = view.parent as View
            val behaviour = BottomSheetBehavior.from(parent)

            behaviour.setPeekHeight(finalHeight)

            val layoutParams = view.layoutParams
            // Assigning layoutParams again requests a new layout, so it happens only when the
            // height actually changes.
            if (layoutParams != null && layoutParams.height != finalHeight) {
                layoutParams.height = finalHeight
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Every result carries status "retry" and the auto-add flag on top of the instrument extra.
     * With no activity attached, nothing is set and nothing finishes.
     */
    private fun setResultAndFinish(intent: Intent) {
        intent.putExtra("status", "retry")
        intent.putExtra(IS_AUTO_ADD_FLOW, true)

        // The selection flag is raised before finish() so that the dismissal which follows is not
        // tracked as a cancel.
        activity?.let {
            isPaymentInstrumentSelected = true
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * This wraps one Serializable instrument under the given key and then goes through the shared
     * finishing path.
     */
    private fun setResultAndFinish(setResultKey: String, data: Serializable) {
        val intent = Intent().apply {
            putExtra(setResultKey, data)
        }
        setResultAndFinish(intent)
    }

    private fun setupView() {
        // Retry from the overlay runs the same fetch again.
        paymentsNcv.setRetryClickListener {
            viewModel?.fetchData()
        }

        // The cross button finishes the host only while it is still alive. The resulting dismissal
        // then counts as a cancel, unless an instrument was already selected.
        crossButtonContainer.setOnClickListener {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    it.finish()
                }
            }
        }

        // Only the payment option handlers do anything; the header, footer, expandable and banner
        // handlers are left empty.
        adapter = PaymentOptionsAdapter(object : ClickEventHandler {
            override fun getTextHeaderClick(): TextHeaderViewHolder.ClickListener =
                object : TextHeaderViewHolder.ClickListener {
                    override fun rightIconClicked(item: TextHeader) {}
                }

            override fun getImageHeaderClick(): ImageHeaderViewHolder.ClickListener =
                object : ImageHeaderViewHolder.ClickListener {
                    override fun rightIconClicked(item: ImageHeader?) {}
                }

            override fun getPaymentOptionClick(): PaymentOptionViewHolder.ClickListener =
                object : PaymentOptionViewHolder.ClickListener {
                    override fun containerClicked(item: PaymentOption) {
                        viewModel?.handlePaymentOptionClick(item)
                    }
                    // The right icon forwards to the view model only when the option's action is
                    // "select". A container tap always forwards.
                    override fun rightIconClicked(view: View, item: PaymentOption) {
                        if (item.action == "select") {
                            viewModel?.handlePaymentOptionClick(item)
                        }
                    }
                    override fun rightTextViewClicked(view: View, item: PaymentOption) {

                    }

                }

            override fun getSectionFooterClick(): SectionFooterViewHolder.ClickListener =
                object : SectionFooterViewHolder.ClickListener {
                    override fun footerClicked(item: SectionFooter) {}
                }

            override fun getExpandablePaymentOptionClick(): ExpandablePaymentOptionViewHolder.ClickListener =
                object : ExpandablePaymentOptionViewHolder.ClickListener {
                    override fun submitButtonClicked(expandedPaymentOptionItem: ExpandablePaymentOption) {}
                }

            override fun getBannerClick(): BannerViewHolder.ClickListener =
                object : BannerViewHolder.ClickListener {
                    override fun onBannerClicked(bannerData: BannerData) {}
                }
        })

        recyclerView.adapter = adapter

        // The view model is scoped to this fragment. The factory runs only when no instance exists
        // yet, and it builds the curator for the SELECT page type from the application.
        activity?.let {
            viewModel = ViewModelProvider(this, BaseViewModelFactory {
                val autoPayRepo = AutoPayRepoImpl()
                val curator = PaymentOptionsListCurator(
                    PaymentOptionsPageType.SELECT, it.application)
                AutoPayBottomSheetViewModel(autoPayRepo, curator)
            }).get(AutoPayBottomSheetViewModel::class.java)
        }

        // The observers are bound to the view lifecycle, so they stop when the sheet's view is
        // destroyed.
        viewModel?.let {
            it.headerDataLD.observe(viewLifecycleOwner) { headerData ->
                PaymentsViewUtils.setTextData(headerTitle, headerData.title)
                PaymentsViewUtils.setTextData(headerSubtitle, headerData.subtitle)
            }

            // The list stays hidden until the first curated list arrives.
            it.curatedListLD.observe(viewLifecycleOwner) { curatedList ->
                recyclerView.visibility = View.VISIBLE
                adapter?.submitList(curatedList)
            }

            it.overlayVisibilityStateLD.observe(viewLifecycleOwner) { shouldShowViewState ->
                paymentsNcv.visibility = if (shouldShowViewState) View.VISIBLE else View.GONE
            }

            it.shouldShowButtonLoader.observe(viewLifecycleOwner) { shouldShowLoader ->
                submitButton.setIsLoading(shouldShowLoader)
            }

            // The order matters: the flag must be cleared before dismiss(), otherwise onDismiss
            // would finish the activity that has to show the popup.
            it.dismissAndShowPopup.observe(viewLifecycleOwner) { popupData ->
                shouldFinishActivity = false
                dismiss()
                parentInteraction?.openAlertBox(popupData)
            }

            // A toast is shown only for a non-null message while the activity is still alive.
            it.showToast.observe(viewLifecycleOwner) { message ->
                activity?.let { activity ->
                    if (message != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // True shows the loader and false shows the error state. Whether the overlay is
            // visible at all is driven separately by overlayVisibilityStateLD.
            it.loadingOrErrorStateLD.observe(viewLifecycleOwner) { shouldShowLoading ->
                if (shouldShowLoading) {
                    paymentsNcv.showPageLoader()
                } else {
                    paymentsNcv.setErrorState(paymentsNcv.context)
                }
            }

            // Only SELECT actions whose data is a PaymentOption lead to a result. The runtime type
            // of optionObject picks the extra key, and types with no matching branch are ignored.
            it.navigate.observe(viewLifecycleOwner) {
                val paymentOption = it?.data as? PaymentOption

                if (paymentOption != null && it?.actions == Actions.SELECT) {

                    when (paymentOption.optionObject) {
                        is Subtype -> {
                            setResultAndFinish(
                                "generic_payment_method",
                                paymentOption.optionObject as Serializable
                            )
                        }

                        is ZUPICollect -> {
                            setResultAndFinish(
                                "upi_collect",
                                paymentOption.optionObject as Serializable
                            )
                        }

                        is ZWallet -> {
                            setResultAndFinish(
                                "linked_wallet",
                                paymentOption.optionObject as Serializable
                            )
                        }

                        is ZCard -> {
                            setResultAndFinish(
                                "saved_card",
                                paymentOption.optionObject as Serializable
                            )
                        }

                        is ZUpi -> {
                            setResultAndFinish(
                                "upi_data",
                                paymentOption.optionObject as Serializable
                            )
                        }

                        is ZBank -> {
                            // Bank objects are split by option type: BANK and BANK_TRANSFER map to
                            // different keys, and any other type takes the else branch.
                            val bankKey = when (paymentOption.optionType) {
                                PaymentOptionType.BANK -> "saved_bank"
                                PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                else -> ""
                            }
                            setResultAndFinish(
                                bankKey,
                                paymentOption.optionObject as Serializable
                            )
                        }

                        is ZPayOnDelivery -> {
                            setResultAndFinish(
                                "saved_pay_on_delivery",
                                paymentOption.optionObject as Serializable
                            )
                        }


                    }
                }
            }
        }
    }

    /**
     * A parent fragment takes precedence over the context. If neither implements the interface,
     * the callback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment ?: context
        parentInteraction = parent as? FragmentParentInteraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here, before the dialog is created, for the theme to apply to it.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        unpackArguments()
    }

    private fun unpackArguments() {
       // If the argument is missing or of another type, this yields null, and the sheet falls back
       // to fetching.
       initData = (arguments?.getSerializable("init_data")) as? AutoPayBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with the payments app theme, whatever theme the host activity
        // uses.
        val contextWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val view = View.inflate(contextWrapper, R.layout.payments_autopay_bottomsheet, container)

        // without initData the sheet gets a fixed share of the screen height
       if (initData == null) {
           view?.let { setBottomSheetHeight(it, BOTTOMSHEET_HEIGHT_RATIO) }
       }

        // Rounds the corners of the root container by the base spacing dimension.
        setCornerRadius(
            view?.findViewById<ConstraintLayout>(R.id.container),
            resources.getDimension(R.dimen.sushi_spacing_base)
        )

        return view
    }

    override fun onDetach() {
        super.onDetach()
        parentInteraction = null
    }

    /**
     * This runs for every way the sheet closes, including the cross button, back, a tap outside
     * and dismiss() calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal except the popup path or a selection counts as a cancel and closes the
        // host activity as well.
        if (shouldFinishActivity && !isPaymentInstrumentSelected) {
            track("SDKPaymentMethodsBottomSheetScreenCancelled")
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must be bound before setupView, which uses paymentsNcv, crossButtonContainer and
        // recyclerView at once.
        paymentsNcv = view.findViewById(R.id.payments_ncv)
        submitButton = view.findViewById(R.id.submit_button)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        recyclerView = view.findViewById(R.id.recycler_view)

        setupView()

        // With passed data, the overlay is hidden and the header is filled directly, without a
        // fetch. The submit button is shown only when there is button data, and a tap on it asks
        // the view model to cancel autopay.
        initData?.let {
            paymentsNcv.visibility = View.GONE
            submitButton.setText(it.buttonData)
            PaymentsViewUtils.setTextData(headerTitle, it.titleData)
            PaymentsViewUtils.setTextData(headerSubtitle, it.subtitle1Data)
            if (it.buttonData != null){
                submitButton.visibility = View.VISIBLE
                submitButton.setOnClickListener {
                    viewModel?.cancelAutoPay()
                }
            } else {
                submitButton.visibility = View.GONE
            }
        } ?: run {
            // Without passed data, the options come from the view model, and the results arrive
            // through the observers set up in setupView.
            viewModel?.fetchData()
        }
    }
}
