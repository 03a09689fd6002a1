/*
 * Shows a bottom sheet that offers the one payment method a promo qualifies for and hands the
 * user's outcome back to the host activity. onCreate reads the request, the method's section and
 * the sheet texts from the "page_data" bundle, and onViewCreated later uses them to build
 * NoneEligibleViewModel, so onCreate must run first. Row taps in NoneEligibleAdapter go to the
 * view model, which answers through its navigate event. That event opens either wallet linking or
 * card addition. onActivityResult turns the returned wallet or card into the host activity's
 * result and finishes it, while closing the sheet finishes the activity with no result set.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItem
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.ui.android.iconFonts.IconFontTextView

/**
 * Bottom sheet for a promo that none of the user's payment methods qualifies for: it offers the
 * one method that does (a wallet to link or a card to add), and returns the linked wallet or the
 * added card to the host activity.
 */
class NoneEligibleFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate from "page_data". Read when the view model is built and again when the
     * wallet or card page is opened.
     */
    private lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    private lateinit var noneEligibleData: SectionDataItem
    /**
     * Unlike the two lateinit fields, the safe cast leaves this null when "bottom_sheet_data" is
     * missing or holds another type.
     */
    private var bottomSheetData: BottomSheetData? = null

    private lateinit var viewModel: NoneEligibleViewModel
    private lateinit var title: PaymentsTextView
    private lateinit var crossIcon: IconFontTextView
    private lateinit var noneEligibleRV: RecyclerView

    /**
     * Hands the adapter both row listeners at once. The anonymous object in onViewCreated routes
     * every listener to the view model.
     */
    interface ClickEventHandler {
        val paymentOptionClick: PaymentOptionViewHolder.ClickListener
        val expandableClickListener: ExpandablePaymentOptionViewHolder.ClickListener
    }

    companion object {
        const val TAG = "none_eligible_fragment"

        /**
         * These codes tell the two pages' results apart in onActivityResult; they only need to
         * differ from each other.
         */
        private const val REQUEST_CODE_LINK_WALLET = 1
        private const val REQUEST_CODE_ADD_CARD = 3

        @JvmStatic
        fun newInstance(bundle: Bundle): NoneEligibleFragment {
            return NoneEligibleFragment().apply {
                arguments = Bundle().apply { putBundle("page_data", bundle) }
            }
        }
    }

    /**
     * The "page_data" bundle holds the request, the qualifying method and the sheet's texts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or "page_data" are absent, none of the three fields is assigned.
        arguments?.getBundle("page_data")?.let { pageData ->
            promoBasedPaymentMethodRequest =
                pageData.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest
            noneEligibleData = pageData.getSerializable("none_eligible_data") as SectionDataItem
            bottomSheetData = pageData.getSerializable("bottom_sheet_data") as? BottomSheetData
        }
        track("SDKPromoPageBottomSheetImpression", "none_eligible")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through this wrapper styles the layout with PaymentsAppTheme whatever the host
        // activity's theme is.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        return inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.payments_none_eligible_frament, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title)
        crossIcon = view.findViewById(R.id.cross_icon)
        noneEligibleRV = view.findViewById(R.id.none_eligible_rv)

        // The factory lambda runs only when this fragment has no NoneEligibleViewModel yet, so a
        // retained one keeps the data it was first built with.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            NoneEligibleViewModel(noneEligibleData, bottomSheetData, resources, promoBasedPaymentMethodRequest)
        }).get(NoneEligibleViewModel::class.java)

        val adapter = NoneEligibleAdapter(object : ClickEventHandler {
            override val paymentOptionClick = object : PaymentOptionViewHolder.ClickListener {
                // A tap on the row or on its right icon starts the same flow with no typed text,
                // while the expandable form's submit passes its inputText.
                override fun containerClicked(option: PaymentOption) = viewModel.handlePaymentMethodClick()

                // Taps on the right text are ignored.
                override fun rightTextViewClicked(view: View, option: PaymentOption) {}

                override fun rightIconClicked(view: View, option: PaymentOption) = viewModel.handlePaymentMethodClick()
            }

            override val expandableClickListener = object : ExpandablePaymentOptionViewHolder.ClickListener {
                override fun submitButtonClicked(expandablePaymentOption: ExpandablePaymentOption) =
                    viewModel.handlePaymentMethodClick(expandablePaymentOption.inputText)
            }
        })
        noneEligibleRV.adapter = adapter

        crossIcon.setOnClickListener { closeView() }

        // The observers are bound to viewLifecycleOwner, so they stop once the sheet's view is
        // destroyed.
        viewModel.displayData.observe(viewLifecycleOwner, Observer { title.text = it })
        viewModel.curatedList.observe(viewLifecycleOwner, Observer<List<NoneEligibleItem>> { adapter.submitList(it) })
        viewModel.navigate.observe(viewLifecycleOwner, EventObserver { actionData: ActionDataWrapper ->
            val subtype = actionData.data as? Subtype ?: return@EventObserver
            // Only LINK_WALLET and ADD_CARD open a page; any other action is ignored here.
            when (actionData.actions) {
                Actions.LINK_WALLET -> {
                    val intent = Intent(requireActivity(), LinkWalletActivity::class.java).apply {
                        putExtra("WALLET_NAME", subtype.displayText)
                        putExtra("wallet_type", subtype.type)
                        putExtra("PAYMENT_CATEGORY", subtype.paymentCategory)
                        // The wallet page receives the payment options request, not the promo
                        // data, and the phone from the action's textData.
                        putExtra("payment_method_request", promoBasedPaymentMethodRequest.paymentMethodRequest)
                        putExtra("WALLET_PHONE_NO", actionData.textData)
                    }
                    track("SDKPaymentOptionsOpenWalletLinking", subtype.type)
                    startActivityForResult(intent, REQUEST_CODE_LINK_WALLET)
                }
                Actions.ADD_CARD -> {
                    val intent = Intent(requireActivity(), ZomatoAddCardActivity::class.java).apply {
                        putExtra("subtype", subtype)
                        // The card page is told it came from the promo wall and receives the
                        // promo's data.
                        putExtra("source", "promo_wall")
                        putExtra("promo_data", promoBasedPaymentMethodRequest.promoData)
                    }
                    track("SDKPaymentOptionsOpenCardAddition")
                    startActivityForResult(intent, REQUEST_CODE_ADD_CARD)
                }
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A card counts only on RESULT_OK. If the extra is missing or the mapper yields null,
            // nothing happens and the sheet stays open.
            REQUEST_CODE_ADD_CARD -> if (resultCode == Activity.RESULT_OK) {
                PaymentUtils.mapZomatoCardToZCard(data?.extras?.getSerializable("card") as? ZomatoCard)?.let {
                    setResultAndFinishForCard(it)
                }
            }
            // The wallet branch does not check resultCode; a "linked_wallet" extra of type ZWallet
            // is enough to finish.
            REQUEST_CODE_LINK_WALLET -> (data?.extras?.getSerializable("linked_wallet") as? ZWallet)?.let {
                setResultAndFinishForWallet(it)
            }
        }
    }

    /**
     * Back press or a tap outside the sheet closes it like the cross icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        closeView()
    }

    private fun setResultAndFinishForWallet(item: ZWallet) {
        track("SDKPaymentOptionsSelected", "${item.wallet_id}", "wallet")
        // The host tells a wallet from a card by the extra key, "linked_wallet" here or
        // "saved_card" for a card.
        setResultAndFinish(Intent().putExtra("linked_wallet", item))
    }

    private fun setResultAndFinishForCard(item: ZCard) {
        track("SDKPaymentOptionsSelected", "${item.cardId}", "card")
        setResultAndFinish(Intent().putExtra("saved_card", item))
    }

    private fun setResultAndFinish(intent: Intent) {
        // With no attached activity, the result is neither set nor the activity finished.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun closeView() {
        track("SDKPromoPageBottomSheetDismissed")
        // Finishes the host activity without calling setResult, so the host receives Android's
        // default RESULT_CANCELED.
        activity?.finish()
    }
}
