/*
 * Shows payment methods eligible for a promo in a bottom sheet and hands the chosen method back to
 * the host activity as its result. onCreate unpacks the serialized request and the promo response
 * from a nested "page_data" bundle. onActivityCreated passes the sections and sheet display data
 * to a view model, routes adapter clicks to it and observes its LiveData. Navigation events either
 * finish at once with a result or start a child activity whose result comes back through
 * onActivityResult into the same result helpers. The views are looked up in onViewCreated, which
 * must run before onActivityCreated uses those lateinit fields.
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
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.viewmodels.MultipleEligibleViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.ui.android.iconFonts.IconFontTextView

/**
 * Both selecting a method and closing the sheet finish the hosting activity, not just this dialog,
 * so the sheet is the whole screen from the caller's point of view.
 */
class MultipleEligibleFragment : BottomSheetDialogFragment() {
    /**
     * Assigned only when arguments are present; the LINK_WALLET and ADD_CARD paths read it, so
     * using the fragment without arguments makes those paths throw on access.
     */
    private lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    private lateinit var multipleEligibleRV: RecyclerView
    private lateinit var viewModel: MultipleEligibleViewModel

    private lateinit var title: PaymentsTextView
    private lateinit var crossIcon: IconFontTextView

    private lateinit var noContentView: PaymentsNoContentView

    /**
     * Both stay null until onCreate fills them, and are handed as they are to the view model
     * factory.
     */
    private var multipleEligibleData: List<SectionDataItem>? = null
    private var bottomSheetData: BottomSheetData? = null

    companion object {
        const val TAG = "multiple_eligible_fragment"
        private const val TRACKING_FLOW_TYPE = "select"

        /**
         * Request codes let onActivityResult tell which child activity answered.
         */
        private const val REQUEST_CODE_LINK_WALLET = 1
        private const val REQUEST_CODE_SHOW_BANKS_LIST = 2
        private const val REQUSET_CODE_ADD_CARD = 3

        /**
         * The caller's bundle must carry "promo_based_payment_method_request" and
         * "multiple_eligible_data" as serializables, because onCreate casts them without null
         * checks.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): MultipleEligibleFragment {
            return MultipleEligibleFragment().apply {
                val args = Bundle()
                args.putBundle("page_data", bundle)
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast throws if "page_data" is missing, so arguments built outside
            // newInstance must use the same nesting.
            val pageData = it.getBundle("page_data") as Bundle
            promoBasedPaymentMethodRequest =
                pageData.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest
            // This local shadows the field, which is why the assignment below goes through this.
            val multipleEligibleData = pageData.getSerializable("multiple_eligible_data") as PromoBasedPaymentMethodsResponse
            bottomSheetData = multipleEligibleData.bottomSheetDisplayData
            this.multipleEligibleData = multipleEligibleData.multipleEligibleData
        }
        // Runs on every onCreate, so a recreated fragment logs the impression again.
        track("SDKPromoPageBottomSheetImpression", "select")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through a wrapper applies the payments theme to the layout, whatever theme the
        // host activity uses.
        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        return inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.payments_multiple_eligible_frament, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so it runs after the view is attached to the bottom sheet container;
        // BottomSheetBehavior.from needs that parent.
        view.post{
            setBottomSheetHeight(view)
        }

        title = view.findViewById(R.id.title)
        crossIcon = view.findViewById(R.id.cross_icon)
        multipleEligibleRV = view.findViewById(R.id.multiple_eligible_rv)
        noContentView = view.findViewById(R.id.payments_no_content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory lambda runs only when the store holds no view model yet, so after a
        // configuration change the retained view model keeps its first data.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            MultipleEligibleViewModel(
                multipleEligibleData,
                bottomSheetData,
                requireActivity().application,
                PaymentOptionsRepository()
            )
        }).get(MultipleEligibleViewModel::class.java)

        // Tapping the row or its right icon triggers the same view model handling; the right text
        // view has no action here.
        val adapter = MultipleEligibleAdapter(object : ClickEventHandler {
            override val paymentOptionClick = object : PaymentOptionViewHolder.ClickListener{
                override fun containerClicked(item: PaymentOption) {
                    viewModel.handlePaymentMethodClick(item)
                }

                override fun rightTextViewClicked(view: View, item: PaymentOption) {
                }

                override fun rightIconClicked(view: View, item: PaymentOption) {
                    viewModel.handlePaymentMethodClick(item)
                }
            }

            override val expandablePaymentOptionClick= object : ExpandablePaymentOptionViewHolder.ClickListener{
                override fun submitButtonClicked(expandedPaymentOptionItem: ExpandablePaymentOption) {
                    // Only the "link_wallet" and "add_vpa" actions are handled; a submit with any
                    // other action does nothing.
                    when (expandedPaymentOptionItem.action) {
                        "link_wallet" -> viewModel.handleWalletLink(expandedPaymentOptionItem)
                        "add_vpa" -> {
                            track("SDKPaymentOptionsOpenVPAAddition")
                            viewModel.addVpa(expandedPaymentOptionItem.inputText)
                        }
                    }
                }

            }

        })
        multipleEligibleRV.adapter = adapter

        crossIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view : View) {
                closeView()
            }
        })

        // All observers are tied to the view lifecycle, so updates stop once the view is destroyed
        // even though the view model lives on.
        viewModel.displayData.observe(viewLifecycleOwner,object : Observer<String?>{
            override fun onChanged(displayText: String?) {
                title.text = displayText
            }
        })
        viewModel.curatedList.observe(viewLifecycleOwner, object : Observer<List<MultipleEligibleItem>>{
            override fun onChanged(items: List<MultipleEligibleItem>?) {
                adapter.submitList(items)
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner,object : Observer<String?>{
            override fun onChanged(m: String?) {
                m?.let {
                    showToast(it)
                }
            }
        })

        // This LiveData only chooses between loader and error state; whether the overlay is shown
        // at all comes from overlayVisibilityStateLD below.
        viewModel.loadingOrErrorStateLD.observe(viewLifecycleOwner,object : Observer<Boolean>{
            override fun onChanged(state: Boolean) {
                if(state){
                    noContentView.showPageLoader()
                }else{
                    noContentView.setErrorState(noContentView.context)
                }
            }
        })

        viewModel.overlayVisibilityStateLD.observe(viewLifecycleOwner,object : Observer<Boolean>{
            override fun onChanged(state: Boolean) {
                if(state){
                    noContentView.visibility = View.VISIBLE
                }else{
                    noContentView.visibility = View.GONE
                }
            }
        })

        viewModel.navigate.observe(viewLifecycleOwner, EventObserver { actionData: ActionDataWrapper ->
            when(actionData.actions){
                // Data that is not a ZUPICollect is dropped and the sheet stays open.
                Actions.ADD_VPA -> {
                    (actionData.data as? ZUPICollect)?.let {
                        setResultAndFinishForVPA(it)
                    }
                }
                Actions.LINK_WALLET -> {
                    activity?.let {
                        val intent =
                            Intent(it, LinkWalletActivity::class.java)
                        val bundle = Bundle()
                        val expandedItem = actionData.data as? ExpandablePaymentOption

                        // If the data is not an ExpandablePaymentOption, LinkWalletActivity is
                        // still started, but with an empty bundle.
                        if (expandedItem != null) {
                            bundle.putString("WALLET_NAME", expandedItem.title)
                            bundle.putString("wallet_type", expandedItem.type)
                            bundle.putString("PAYMENT_CATEGORY", expandedItem.paymentCategory)

                            bundle.putSerializable("payment_method_request",promoBasedPaymentMethodRequest.paymentMethodRequest)
                            bundle.putString("WALLET_PHONE_NO", actionData.textData)

                            track("SDKPaymentOptionsOpenWalletLinking",expandedItem.type)
                        }

                        intent.putExtras(bundle)
                        startActivityForResult(
                            intent,
                            REQUEST_CODE_LINK_WALLET
                        )
                    }
                }
                // Starts bank selection only when the data is a PaymentOption with a non-null
                // optionObject. For example, a subtype type of "upi" logs SDKInvalidBankType and
                // opens the netbanking list.
                Actions.SHOW_BANKS -> {
                    activity?.let {
                        val intent = Intent(it, BankOptionsActivity::class.java)
                        (actionData.data as? PaymentOption)?.optionObject?.let { optionObject ->
                            val subtype = optionObject as? Subtype
                            // Unknown bank types are reported and fall back to netbanking
                            val bankType = when (subtype?.type) {
                                "netbanking" -> BankTypes.NETBANKING
                                "bank_transfer" -> BankTypes.BANK_TRANSFER
                                else -> {
                                    track("SDKInvalidBankType", subtype?.type)
                                    BankTypes.NETBANKING
                                }
                            }
                            track("SDKPaymentOptionsOpenBankSelection", subtype?.type)
                            intent.putExtra("bank_type", bankType)
                            startActivityForResult(intent, REQUEST_CODE_SHOW_BANKS_LIST)
                        }
                    }
                }
                // Expects a PaymentOption whose optionObject is a Subtype; the hard casts throw
                // for anything else.
                Actions.ADD_CARD ->{
                    val paymentOption = actionData.data as PaymentOption
                    val intent = Intent(
                        activity, ZomatoAddCardActivity::class.java
                    )
                    val subTypeSelected = paymentOption.optionObject as Subtype

                    intent.putExtra(
                        "subtype", subTypeSelected
                    )
                    intent.putExtra(
                        "source", "promo_wall"
                    )
                    intent.putExtra(
                        "promo_data", promoBasedPaymentMethodRequest.promoData
                    )
                    track("SDKPaymentOptionsOpenCardAddition")
                    startActivityForResult(
                        intent,
                        REQUSET_CODE_ADD_CARD
                    )
                }
                // Picks the result helper from the runtime type of optionObject; a type not listed
                // leaves the sheet open with no result.
                Actions.SELECT ->{
                    val data = (actionData.data as? PaymentOption)?.optionObject
                    when(data){
                        is Subtype ->{
                            setResultAndFinishForGeneric(data)
                        }
                        is ZUPICollect ->{
                            setResultAndFinishForVPA(data)
                        }
                        is ZWallet ->{
                            setResultAndFinishForWallet(data)
                        }
                        is ZCard ->{
                            setResultAndFinishForCard(data)
                        }
                        is ZUpi ->{
                            setResultAndFinishForUPI(data)
                        }
                        is ZBank ->{
                            // The bank code becomes the extra key in setResultAndFinishForBank: a
                            // BANK option is returned under "saved_bank" and a BANK_TRANSFER
                            // option under "bank_transfer".
                            val bankCode = when((actionData.data as? PaymentOption)?.optionType){
                                PaymentOptionType.BANK -> "saved_bank"
                                PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                else -> ""
                            }
                            setResultAndFinishForBank(data, bankCode)
                        }
                        is ZPayOnDelivery ->{
                            setResultAndFinishForPayOnDelivery(data)
                        }
                        else -> {}
                    }
                }
                else->{
                }
            }
        })
    }

    /**
     * Handles what the child activities started from the navigate observer send back; a successful
     * pick finishes the host with that pick as the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUSET_CODE_ADD_CARD -> {
                // The card is used only on RESULT_OK; the "card" extra must then be a ZomatoCard,
                // as the cast is unchecked, and a null mapping result finishes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    val hashMap = data?.extras
                    PaymentUtils.mapZomatoCardToZCard(hashMap?.getSerializable("card") as ZomatoCard)
                        .let {
                            it?.let { cardObj ->
                                setResultAndFinishForCard(cardObj)
                            }
                        }
                }
            }
            // No resultCode check here: any returned ZWallet under "linked_wallet" is taken as the
            // selection.
            REQUEST_CODE_LINK_WALLET -> {
                val linkedWallet = data?.extras?.getSerializable("linked_wallet") as? ZWallet
                linkedWallet?.let {
                    setResultAndFinishForWallet(it)
                }
            }
            // Both keys are read from the same result; "saved_bank" is cast unchecked, while a
            // "bank_transfer" value that is not a ZBank is ignored.
            REQUEST_CODE_SHOW_BANKS_LIST -> {
                val savedBank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")
                savedBank?.let {
                    setResultAndFinishForBank(it as ZBank, "saved_bank")
                }

                bankTransfer?.let {
                    (it as? ZBank)?.let{
                        setResultAndFinishForBank(it, "bank_transfer")
                    }

                }
            }
        }
    }

    /**
     * Dismissing by back press or outside tap takes the same path as the cross icon and finishes
     * the host activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        closeView()
    }

    /**
     * Each result helper stores its item under its own extra key, so the caller tells the method
     * kind by which key is present; it then tracks the item's id with a category label.
     */
    private fun setResultAndFinishForUPI(item: ZUpi) {
        val intent = Intent()
        intent.putExtra("upi_data", item)
        track("SDKPaymentOptionsSelected", "${item.upiId}", "upi")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForWallet(item: ZWallet) {
        val intent = Intent()
        intent.putExtra("linked_wallet", item)
        track("SDKPaymentOptionsSelected", "${item.wallet_id}", "wallet")
        setResultAndFinish(intent)
    }

    /**
     * The key is the given bank code, so the caller reads the same "saved_bank" or "bank_transfer"
     * key that BankOptionsActivity used.
     */
    private fun setResultAndFinishForBank(item: ZBank, bankCode: String) {
        val intent = Intent()
        intent.putExtra(bankCode, item)
        track("SDKPaymentOptionsSelected", "${item.id}", "bank_type")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForCard(item: ZCard) {
        val intent = Intent()
        intent.putExtra("saved_card", item)
        track("SDKPaymentOptionsSelected", "${item.cardId}", "card")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForVPA(item: ZUPICollect) {
        val intent = Intent()
        intent.putExtra("upi_collect", item)
        track("SDKPaymentOptionsSelected", "${item.vpaID}", "upi_collect")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForGeneric(subtype: Subtype){
        val intent = Intent()
        intent.putExtra("generic_payment_method", subtype)
        track("SDKPaymentOptionsSelected", "${subtype.id}", "generic_payment_method")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForPayOnDelivery(payOnDelivery: ZPayOnDelivery){
        val intent = Intent()
        intent.putExtra("saved_pay_on_delivery", payOnDelivery)
        track("SDKPaymentOptionsSelected", "${payOnDelivery.id}", "pay_on_delivery")
        setResultAndFinish(intent)
    }

    /**
     * setResult comes before finish so the result reaches the caller; both calls do nothing once
     * the fragment is detached.
     */
    private fun setResultAndFinish(intent: Intent){
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * No result is set here, so the caller gets the activity's default canceled result unless
     * something set one earlier.
     */
    private fun closeView(){
        track("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    /**
     * Skips the toast while the activity is finishing or destroyed, since toast messages can
     * arrive after a selection has finished it.
     */
    private fun showToast(message: String){
        activity?.let {
            if(!it.isFinishing && !it.isDestroyed) Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The height is a share of the screen height. With no heightRatio in bottomSheetData the share
     * is 0.75, so on a 2000 px tall screen both peek height and view height become 1500 px, and
     * the sheet opens at full size.
     */
    private fun setBottomSheetHeight(view: View){
        activity?.let {
            if(!it.isFinishing && !it.isDestroyed){
                val heightRatio = bottomSheetData?.heightRatio?:0.75
                val desiredHeight = (heightRatio * it.resources.displayMetrics.heightPixels).toInt()

                val behaviour: BottomSheetBehavior<*>? = BottomSheetBehavior.from(view.parent as View)
                behaviour?.setPeekHeight(desiredHeight)

                val layoutParams = view.layoutParams
                // Layout params are reassigned only when the height differs, which avoids a
                // needless layout pass.
                if (layoutParams != null && layoutParams.height != desiredHeight) {
                    layoutParams.height = desiredHeight
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Groups the two listener kinds so the adapter takes a single handler object for both row
     * types.
     */
    interface ClickEventHandler {
        val paymentOptionClick: PaymentOptionViewHolder.ClickListener
        val expandablePaymentOptionClick: ExpandablePaymentOptionViewHolder.ClickListener
    }
}
