/*
 * Shows the payment options in one of two modes, chosen by a page type in the launching intent:
 * SELECT hands the chosen option back to the caller and finishes, while MANAGE lets the user add,
 * rename, remove or recharge saved options in place. onCreate builds a view model from that page
 * type and the payment method request, then observes its LiveData. The curated list feeds the
 * adapter, the header sets up the toolbar, navigate events open child screens or finish with a
 * result, and messages become toasts. Child screens report back through onActivityResult, keyed by
 * the request codes in the companion; in most branches MANAGE refetches the list while SELECT
 * passes the result upward. Popup menus for banks, cards, VPAs and wallets call view model
 * mutations directly, and a consent bottom sheet confirms disabling the card feature tracked by
 * vscCardId.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.image.ColorUtils
import consent.ConsentBottomSheetType1Data
import consent.ConsentBottomSheetType1Fragment
import consent.InformationMessage
import java.io.Serializable
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.databinding.PaymentsActivityPaymentOptionsBinding
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tokenisation.TokenisationUtils
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Implements the consent sheet listener so the disable prompt opened from the card menu can report
 * back here. The listener is attached in onAttachFragment rather than when the sheet is created.
 */
class PaymentOptionsActivity : BaseActivity(), ConsentBottomSheetType1Fragment.ConsentBottomSheetType1Listener {

    /**
     * Read from the launching intent in onCreate and passed both to the view model factory and to
     * the wallet linking screen. onCreate throws if it is missing, so it is always set before any
     * observer runs.
     */
    private lateinit var paymentMethodRequest: PaymentMethodRequest
    /**
     * Decides SELECT versus MANAGE behaviour in the observers and result handling below. It is set
     * once in onCreate before the view model is built, so reading it any earlier throws.
     */
    private lateinit var page: PaymentOptionsPageType
    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes. The
     * factory lambda only runs when no instance exists yet.
     */
    private lateinit var viewModel: PaymentOptionsViewModel

    /**
     * Accessors for callers elsewhere in the module. They are only valid after onCreate has set
     * the lateinit fields.
     */
    internal fun getViewModel() = viewModel

    internal fun getPage() = page

    /**
     * Views looked up in onCreate. They are nullable because findViewById can return null, and
     * every use goes through a safe call.
     */
    private var toolbar: Toolbar? = null

    private var pageTitle: PaymentsTextView? = null
    private var pageSubtitle: PaymentsTextView? = null
    private var backButton: PaymentsTextView? = null
    /**
     * Card whose feature-disabling prompt is open. It is set when the disable menu item is tapped
     * and read by both consent callbacks; while it is null, both callbacks do nothing.
     */
    private var vscCardId: Int? = null

    /**
     * Popup data from the last payment response. It is kept so the success or failure state can be
     * shown when the tokenisation flow finishes in onActivityResult.
     */
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    /**
     * Card for the tokenisation flow, taken from the add-card result. Only its id is used, for
     * tracking and as the PaymentRequest card id, with an empty string when it is null.
     */
    internal var currentlySelectedCard: ZCard? = null

    private lateinit var binding: PaymentsActivityPaymentOptionsBinding

    /**
     * The positive button means the user keeps the feature. Only the declined event is tracked and
     * nothing else changes.
     */
    override fun onConsentBottomSheetType1PositiveClicked() {
        val cardId = vscCardId
        cardId?.let { track("SDKVSCDisableDeclined", it.toString()) }
    }

    /**
     * The negative button accepts the disabling. The enrolment for the remembered card is cleared,
     * then the list is refetched so the cards menu reflects the new state.
     */
    override fun onConsentBottomSheetType1NegativeClicked() {
        val cardId = vscCardId
        cardId?.let {
            track("SDKVSCDisableAccepted", it.toString())
            viewModel.clearEnrollment(it)
            viewModel.fetchData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the findViewById calls and the binding below, which
        // binds to a container already inside this layout instead of inflating a new one.
        setContentView(R.layout.payments_activity_payment_options)
        toolbar = findViewById(R.id.billTotalToolBar)
        pageTitle = findViewById(R.id.page_title)
        pageSubtitle = findViewById(R.id.page_subtitle)
        backButton = findViewById(R.id.back_button)

        // Both extras are required. A missing or wrongly typed value throws, which ends the
        // activity before any view model or observer exists.
        page = intent.extras?.getSerializable("page_option_page_type")
            as? PaymentOptionsPageType
            ?: throw RuntimeException(
                "[CRASH] SDK could not figure out the request is for select or manage"
            )

        paymentMethodRequest = intent.extras?.getSerializable("payment_method_request") as? PaymentMethodRequest
            ?: throw RuntimeException("[CRASH] payment methods request not present")

        // MANAGE sets its title here. SELECT waits for the header LiveData to choose between the
        // default title and the custom toolbar.
        when (page) {
            PaymentOptionsPageType.MANAGE -> setTitle(getString(R.string.payments_manage_payment_methods_title))
            else -> Unit
        }

        binding = PaymentsActivityPaymentOptionsBinding.bind(
            findViewById(R.id.payment_options_container)
        )

        // The factory closes over the page type and request read above, so those reads must come
        // before this line.
        viewModel = ViewModelProvider(this, BaseViewModelFactory { PaymentOptionsViewModel(page, paymentMethodRequest, application) })
            .get(PaymentOptionsViewModel::class.java)

        // Setting lifecycleOwner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The click handler receives this activity, so it can reach the view model and the menu
        // methods below.
        val adapter = PaymentOptionsAdapter(PaymentOptionsClickHandler(this))

        binding.paymentOptionsList.adapter = adapter
        // Each emitted list is handed to the adapter whole.
        viewModel.curatedListLD.observe(this, Observer { list ->
            adapter.submitList(list)
        })

        // Only SELECT reacts here. A null header keeps the standard bar with the select title. A
        // non-null header calls hideToolBar, switches to the custom toolbar, and fills it from the
        // header. MANAGE ignores headers.
        viewModel.headerLD.observe(this, Observer { header ->
            when (page) {
                PaymentOptionsPageType.SELECT -> {
                    if (header == null) {
                        setTitle(getString(R.string.payments_select_payment_method_title))
                    } else {
                        hideToolBar()
                        // The custom toolbar must become the support action bar before its title
                        // views are filled.
                        showCustomToolBar()
                        setToolBarValues(header)
                    }
                }
                else -> Unit
            }
        })

        // Each event carries an action, the tapped option in data, and optional textData. Null
        // events are ignored.
        viewModel.navigate.observe(this, Observer { data ->
            data?.let {
                val optionData = data.data
                // Cast once for the branches that need a PaymentOption. It is null when the data
                // is some other type.
                val paymentOption = optionData as? PaymentOption
                when (data.actions) {
                    Actions.ADD_VPA -> {
                        // The event data itself is returned as the VPA. The section title comes
                        // from paymentOption only when the data is also a PaymentOption; otherwise
                        // it is empty.
                        val collect = data.data as ZUPICollect
                        val sectionTitle = paymentOption?.sectionTitle ?: ""
                        setResultAndFinishForVPA(collect, sectionTitle)
                    }
                    // Two routes. An expandable option opens the wallet linking screen with its
                    // name, type, category, request, phone number from textData and section title.
                    // A plain PaymentOption opens the login intent supplied by the global SDK
                    // communicator, tagged with the page source.
                    Actions.LINK_WALLET -> {
                        var intent = Intent()
                        val bundle = Bundle()

                        val option = data.data
                        when (option) {
                            is ExpandablePaymentOption -> {
                                bundle.apply {
                                    putString("WALLET_NAME", option.title)
                                    putString("wallet_type", option.type)
                                    putString("PAYMENT_CATEGORY", option.paymentCategory)
                                    putSerializable("payment_method_request", paymentMethodRequest)
                                    putSerializable("payment_method_request", paymentMethodRequest)
                                    putString("WALLET_PHONE_NO", data.textData)
                                    putString("section_title", option.sectionTitle)
                                }

                                intent = Intent(this, LinkWalletActivity::class.java)
                                track("SDKPaymentOptionsOpenWalletLinking", option.type)
                            }

                            is PaymentOption -> {
                                // If the host supplies no login intent, the exception is tracked
                                // and return@Observer drops this event without starting anything.
                                val fetchLoginIntent: Intent? = PaymentsGlobalStore.paymentSdkCommunicator?.getLoginIntent(this)
                                if (fetchLoginIntent == null) {
                                    trackException(Exception("PPI Wallet Onboarding flow intent is null"), "manage_payments_screen")
                                    return@Observer
                                }

                                intent = fetchLoginIntent
                                bundle.putString("source", getVarFromPageType(page))
                                intent.putExtras(bundle)
                            }
                        }

                        intent.putExtras(bundle)
                        // The result comes back under RESPONSE_CODE_LINK_WALLET and is handled
                        // together with credit line wallet creation.
                        startActivityForResult(intent, RESPONSE_CODE_LINK_WALLET)
                    }
                    // Only SELECT acts on a tap; in MANAGE it does nothing here. The type of the
                    // option's inner object picks the result builder. Each builder puts the object
                    // under its own extra key, tracks the selection and finishes.
                    Actions.SELECT -> {
                        when (page) {
                            PaymentOptionsPageType.MANAGE -> {
                            }
                            PaymentOptionsPageType.SELECT -> {
                                val option = data.data

                                if (option != null) {
                                    when (option) {
                                        is PaymentOption -> {
                                            when (option.optionObject) {
                                                is Subtype -> setResultAndFinishForGeneric(option.optionObject as Subtype, option.sectionTitle)
                                                is ZUPICollect -> setResultAndFinishForVPA(option.optionObject as ZUPICollect, option.sectionTitle)
                                                is ZWallet -> setResultAndFinishForWallet(option.optionObject as ZWallet, option.sectionTitle)
                                                is ZCard -> setResultAndFinishForCard(option.optionObject as ZCard, option.sectionTitle)
                                                is ZUpi -> setResultAndFinishForUPI(option.optionObject as ZUpi, option.sectionTitle)
                                                is ZBank -> {
                                                    // Bank options turn their option type into the
                                                    // result extra key. For example, BANK gives
                                                    // saved_bank and BANK_TRANSFER gives bank_transfer,
                                                    // matching the keys read back from the bank list
                                                    // result.
                                                    val op = when (option.optionType) {
                                                        PaymentOptionType.BANK -> "saved_bank"
                                                        PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                                        else -> ""
                                                    }
                                                    setResultAndFinishForBank(option.optionObject as ZBank, op, option.sectionTitle)
                                                }
                                                is ZPayOnDelivery -> {
                                                    setResultAndFinishForPayOnDelivery(option.optionObject as ZPayOnDelivery, option.sectionTitle)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The option's object must be a Subtype; it goes to the add-card screen with
                    // the section title. When opened from MANAGE, the screen is also told it came
                    // from the accounts page.
                    Actions.ADD_CARD -> {
                        val option = paymentOption
                        if (option != null) {
                            val subtype = option.optionObject as Subtype
                            val intent = Intent(this, ZomatoAddCardActivity::class.java).apply {
                                putExtra("subtype", subtype)
                                putExtra("section_title", option.sectionTitle)
                                if (page == PaymentOptionsPageType.MANAGE) {
                                    putExtra("source", "accounts_page")
                                    putExtra("payment_settings_page", "1")
                                }
                            }
                            track("SDKPaymentOptionsOpenCardAddition", getVarFromPageType(page))
                            // The result is handled under RESPONSE_CODE_ADD_CARD, which may
                            // continue into the tokenisation flow.
                            startActivityForResult(intent, RESPONSE_CODE_ADD_CARD)
                        }
                    }
                    // A null option or null object starts nothing. Otherwise the bank list is
                    // opened with a type derived from the subtype below.
                    Actions.SHOW_BANKS -> {
                        val intent = Intent(this, BankOptionsActivity::class.java)
                        val option = paymentOption
                        if (option != null) {
                            val `object` = option.optionObject
                            if (`object` != null) {
                                val subtype = `object` as? Subtype
                                // netbanking and bank_transfer map directly. Anything else falls
                                // back to NETBANKING after an invalid-type event is tracked. For
                                // example, a type of wallet, or a non-Subtype object that yields
                                // null, both open the netbanking list.
                                val type =
                                    when (subtype?.type) {
                                        "netbanking" -> BankTypes.NETBANKING
                                        "bank_transfer" -> BankTypes.BANK_TRANSFER
                                        else -> {
                                            val errorLog = subtype?.type
                                            track("SDKInvalidBankType", errorLog)
                                            BankTypes.NETBANKING
                                        }
                                    }
                                val pageTrackerStr = subtype?.type
                                track("SDKPaymentOptionsOpenBankSelection", pageTrackerStr)
                                intent.putExtra("bank_type", type)
                                startActivityForResult(intent, RESPONSE_CODE_SHOW_BANKS_LIST)
                            }
                        }
                    }
                    // Started without a result, so coming back from the ledger does not refetch
                    // the list.
                    Actions.SHOW_CREDITS_LEDGER -> {
                        val intent = Intent(this, WalletActivity::class.java)
                        intent.putExtra("city_id", paymentMethodRequest.cityId)
                        track("SDKPaymentOptionsOpenTransactionLedger")
                        startActivity(intent)
                    }
                    Actions.CREDIT_LINE_CREATE_WALLET -> {
                        val activity = this
                        val intent = Intent(activity, CreditLineWalletSignUpActivity::class.java)
                        track("SDKPaymentOptionsCreditLineLinking")
                        // On RESULT_OK, MANAGE refetches and SELECT returns the linked wallet,
                        // sharing the branch with wallet linking.
                        activity.startActivityForResult(intent, RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION)
                    }
                }
            }
        })

        // Null messages are skipped; each non-null one is shown as a short toast.
        viewModel.toastMessage.observe(this, Observer { message ->
            message?.apply {
                showToast(message)
            }
        })

        val noContentLayout = binding.paymentsNoContent
        // Retrying from the empty or error layout simply refetches the whole list.
        noContentLayout.setRetryClickListener(View.OnClickListener {
            viewModel.fetchData()
        })
    }

    /**
     * Stores the popup first, so this method and the later flow-finish result can both read it.
     * Any status other than failed, including null, starts the next flow step.
     * FlowNavigationHelper builds it from the response and a request carrying the global service
     * type, country and current card id. A status of failed instead shows the failure popup at
     * once.
     */
    private fun handleMakePaymentResponse(makePaymentResponse: MakePaymentResponse) {
        tokenisationPopup = makePaymentResponse.tokenisationPopup
        if (makePaymentResponse.status != "failed") {
            val service = PaymentsGlobalStore.globalServiceType
            val countryId = PaymentsGlobalStore.globalCountryId
            val intent = FlowNavigationHelper(
                this,
                makePaymentResponse,
                PaymentRequest(
                    serviceType = service,
                    countryId = countryId,
                    cardId = currentlySelectedCard?.cardId?.toString() ?: ""
                )
            ).getIntent()
            // Its result arrives as RESPONSE_CODE_TOKENISATION_FLOW_FINISH, where the matching
            // popup is shown.
            startActivityForResult(intent, RESPONSE_CODE_TOKENISATION_FLOW_FINISH)
        } else {
            track("SDKVerifiedFailLoaded",
                currentlySelectedCard?.cardId?.toString() ?: "", getVarFromPageType(page))
            TokenisationUtils.openAlertBoxType2Fragment(
                supportFragmentManager,
                tokenisationPopup?.failureState
            )
        }
    }

    /**
     * The option object must be a ZWallet. A self wallet is treated like a tap on the option
     * itself, while any other wallet opens the wallet menu anchored to the tapped view.
     */
    internal fun handleWalletRightIconClick(option: PaymentOption, view: View) {
        val optionObject = option.optionObject

        val wallet = optionObject as ZWallet

        if (wallet.type == "self") {
            viewModel.handlePaymentOptionClick(option)
        } else {
            openWalletsMenu(view, option)
        }
    }

    /**
     * The remove item passes the option's bank kind to the view model: BANK maps to netbanking and
     * BANK_TRANSFER to bank_transfer. Any other option type does nothing.
     */
    internal fun openBanksMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedaccount_page_bank_options)
        popup.setOnMenuItemClickListener { mItem ->
            if (mItem.itemId == R.id.renamedaction_remove_bank) {
                if (option.optionType == PaymentOptionType.BANK) {
                    viewModel.removeBank(option.id, "netbanking")
                    track("SDKPaymentOptionsRemoveBankTapped", option.id.toString(), "netbanking")
                } else if (option.optionType == PaymentOptionType.BANK_TRANSFER) {
                    viewModel.removeBank(option.id, "bank_transfer")
                    track("SDKPaymentOptionsRemoveBankTapped", option.id.toString(), "bank_transfer")
                }
            }
            // Returning false reports the click as not handled by this listener.
            false
        }
        popup.show()
    }

    /**
     * The disable item stays only when the card is eligible and the view model reports it
     * enrolled. A card that is eligible but not enrolled loses it, and so does an ineligible card.
     */
    internal fun openCardsMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedaccount_page_card_option)
        val zCard = option.optionObject as ZCard
        if (zCard.isVSCEligible) {
            if (!viewModel.isVSCEnrolled(zCard.cardId)) {
                popup.menu.removeItem(R.id.payments_action_disble_single_click)
            }
        } else {
            popup.menu.removeItem(R.id.payments_action_disble_single_click)
        }
        popup.setOnMenuItemClickListener { mItem ->
            if (mItem.itemId == R.id.renamedaction_rename_card) {
                // The edit request travels as a JSON string built from the card id, last four
                // digits and name. A successful rename result triggers a refetch.
                val jsonRequest = ZCardUtils.jsonify(
                    CardEditModel(zCard.cardId, zCard.lastFourDigits, zCard.cardName),
                    CardEditModel::class.java
                )
                val intent = Intent(this, ZomatoRenameCardActivity::class.java).apply {
                    putExtra("edit_card_request", jsonRequest)
                }
                startActivityForResult(intent, RESPONSE_CODE_RENAME_CARD)
                track("SDKPaymentOptionsRenameCardTapped", option.id.toString())
            } else if (mItem.itemId == R.id.renamedaction_delete_card) {
                viewModel.removeCard(option.id)
                track("SDKPaymentOptionsRemoveCardTapped", option.id.toString())
            } else if (mItem.itemId == R.id.payments_action_disble_single_click) {
                // Remembered so the consent callbacks know which card to act on after the sheet
                // closes.
                vscCardId = zCard.cardId
                track("SDKVSCDisableClicked", vscCardId.toString())
                val informationMessages = ArrayList<InformationMessage>(0)
                val vscDisablingData = zCard.vscInfo?.vscDisablingData
                // Copies each non-null info message, using its index as the id. A null list adds
                // nothing, and null entries are skipped, so ids can have gaps; for example,
                // entries a, null, b give ids 0 and 2.
                vscDisablingData?.disablingInfoMessages?.size?.let { size ->
                    for (i in 0 until size) {
                        val infoMessageObjectNullable = vscDisablingData.disablingInfoMessages?.get(i)
                        infoMessageObjectNullable?.let {
                            informationMessages.add(InformationMessage(i.toLong(), it.imageUrl, it.message))
                        }
                    }
                }
                // Text and button labels may each be null when the card has no disabling data.
                val type1Data = ConsentBottomSheetType1Data(zCard.vscInfo?.vscDisablingData?.disablingText,
                    informationMessages,
                    zCard.vscInfo?.vscDisablingData?.positiveButtonText,
                    zCard.vscInfo?.vscDisablingData?.negativeButtonText)
                // No listener is passed here; onAttachFragment sets it when the sheet attaches.
                ConsentBottomSheetType1Fragment.newInstance(type1Data).show(supportFragmentManager, "consent_bottom_sheet_fragment_type1")
            }
            false
        }
        popup.show()
    }

    /**
     * The single remove item deletes the VPA by option id through the view model, then tracks the
     * tap.
     */
    internal fun openVPAsMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedupi_vpa_option)
        popup.setOnMenuItemClickListener { mItem ->
            if (mItem.itemId == R.id.action_remove_upi_option) {
                viewModel.removeVPA(option.id)
                track("SDKPaymentOptionsRemoveVPATapped", option.id.toString())
            }
            false
        }
        popup.show()
    }

    /**
     * The menu is trimmed before it is shown. Recharge is removed when rechargeAvailable is 0. The
     * remove item is retitled for postpaid wallets and removed for types in
     * REMOVE_NOT_ALLOWED_WALLETS. Because the retitle runs first, a postpaid wallet in that list
     * still loses the item.
     */
    private fun openWalletsMenu(view: View, option: PaymentOption) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.renamedaccount_page_wallet_options)
        val wallet = option.optionObject as ZWallet

        if (wallet.rechargeAvailable == 0) {
            popup.menu.removeItem(R.id.renamedaction_recharge_wallet)
        }

        val menuItem = popup.menu.findItem(R.id.renamedaction_remove_wallet)

        if ("postpaid_wallet" == wallet.getmWalletType() && menuItem != null) {
            menuItem.title = application.getString(R.string.renamedorder_remove_account)
        }

        if (PaymentConstants.REMOVE_NOT_ALLOWED_WALLETS.contains(wallet.type)) {
            popup.menu.removeItem(R.id.renamedaction_remove_wallet)
        }

        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.renamedaction_recharge_wallet) {
                track("SDKPaymentOptionsRechargeWalletTapped", option.id.toString())
                // Recharge is routed by wallet type, compared ignoring case. topup_wallet goes to
                // the top-up screen, ppi_wallet to the host login intent with a recharge flow
                // type, and anything else to the generic fragment container with the recharge
                // flag. Each route uses its own request code, and every one of them refetches on
                // RESULT_OK.
                val bundle = Bundle().apply {
                    putBoolean("ExternalWalletRechargeFragment", true)
                    putSerializable("wallet", option.optionObject as Serializable)
                }
                if ("topup_wallet".equals((option.optionObject as ZWallet).type, ignoreCase = true)) {
                    val intent = Intent(this, TopUpWalletActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, RESPONSE_CODE_TOP_UP_WALLET_RECHARGE)
                } else if ("ppi_wallet".equals((option.optionObject as ZWallet).type, ignoreCase = true)) {
                    val intent = PaymentsGlobalStore.paymentSdkCommunicator?.getLoginIntent(this)
                    if (intent != null) {
                        bundle.apply {
                            putString("source", getVarFromPageType(page))
                            putString("ppi_wallet_flow_type", "ppi_wallet_manage_payment_method_recharge_flow")
                        }
                        intent.putExtras(bundle)
                        startActivityForResult(intent, RESPONSE_CODE_PPI_WALLET_RECHARGE)
                    } else {
                        // With no login intent available, the recharge is not started and only the
                        // exception is tracked.
                        trackException(Exception("PPI Wallet Recharge flow intent is null"), "ppi_wallet_manage_recharge_flow")
                    }
                } else {
                    val intent = Intent(this, PaymentsFragmentContainerActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE)
                }
            } else if (item.itemId == R.id.renamedaction_remove_wallet) {
                viewModel.removeWallet(option.id)
                track("SDKPaymentOptionsRemoveWalletTapped", option.id.toString())
            }
            false
        }
        popup.show()
    }

    /**
     * Every selection path ends here: RESULT_OK with the built intent, then finish hands control
     * back to the caller.
     */
    private fun setResultAndFinish(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * sectionSubtitle is used as the extra key, not as a label: saved_bank or bank_transfer, as
     * chosen by the caller. It is also tracked as the option kind.
     */
    private fun setResultAndFinishForBank(bank: ZBank, sectionSubtitle: String, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            putExtra(sectionSubtitle, bank)
        }
        track("SDKPaymentOptionsSelected", bank.id.toString(), sectionSubtitle, sectionTitle)
        setResultAndFinish(sendBackIntent)
    }

    /**
     * The card goes back under saved_card. Its cardId is tracked with the kind card and the
     * section title.
     */
    private fun setResultAndFinishForCard(card: ZCard, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            putExtra("saved_card", card)
        }
        track("SDKPaymentOptionsSelected", card.cardId.toString(), "card", sectionTitle)
        setResultAndFinish(sendBackIntent)
    }

    /**
     * Generic subtypes are tracked with their own type string as the kind, such as netbanking.
     */
    private fun setResultAndFinishForGeneric(subtype: Subtype, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            putExtra("generic_payment_method", subtype)
        }
        track("SDKPaymentOptionsSelected", subtype.id.toString(), subtype.type, sectionTitle)
        setResultAndFinish(sendBackIntent)
    }

    private fun setResultAndFinishForPayOnDelivery(card: ZPayOnDelivery, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            putExtra("saved_pay_on_delivery", card)
        }
        track("SDKPaymentOptionsSelected", card.id.toString(), "pay_on_delivery", sectionTitle)
        setResultAndFinish(sendBackIntent)
    }

    /**
     * Tracking runs inside apply, before the extra is added; the order does not change the
     * returned intent.
     */
    private fun setResultAndFinishForUPI(card: ZUpi, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            track("SDKPaymentOptionsSelected", card.upiId.toString(), "upi", sectionTitle)
            putExtra("upi_data", card)
        }
        setResultAndFinish(sendBackIntent)
    }

    private fun setResultAndFinishForVPA(card: ZUPICollect, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            putExtra("upi_collect", card)
        }
        track("SDKPaymentOptionsSelected", card.vpaID.toString(), "upi_collect", sectionTitle)
        setResultAndFinish(sendBackIntent)
    }

    private fun setResultAndFinishForWallet(card: ZWallet, sectionTitle: String?) {
        val sendBackIntent = Intent().apply {
            putExtra("linked_wallet", card)
        }
        track("SDKPaymentOptionsSelected", card.wallet_id.toString(), "wallet", sectionTitle)
        setResultAndFinish(sendBackIntent)
    }

    /**
     * A null header changes nothing. The title colour is parsed from header.titleColor when
     * present, else the default black. The subtitle is shown only when present, with a parsed
     * colour or the blue default. A null subtitle leaves that view as the layout set it.
     */
    private fun setToolBarValues(header: Header?) {
        if (header != null) {
            pageTitle?.text = header.title

            val titleColor = header.titleColor
            if (titleColor != null && pageTitle != null) {
                pageTitle?.setTextColor(ColorUtils.parseColor(titleColor))
            } else {
                pageTitle?.setTextColor(resources.getColor(R.color.renamedsushi_color_black))
            }

            val subtitle = header.subtitle
            if (subtitle != null) {
                pageSubtitle?.visibility = View.VISIBLE
                pageSubtitle?.text = subtitle

                val subtitleColor = header.subtitleColor
                if (subtitleColor != null) {
                    pageSubtitle?.setTextColor(ColorUtils.parseColor(subtitleColor))
                } else {
                    pageSubtitle?.setTextColor(resources.getColor(R.color.payments_blue_500))
                }
            }
        }
    }

    /**
     * Makes the custom toolbar the support action bar and turns off its built-in title, since
     * pageTitle carries the text. The back view routes to onBackPressed, so the close event is
     * still tracked.
     */
    private fun showCustomToolBar() {
        toolbar?.visibility = View.VISIBLE
        setSupportActionBar(toolbar)
        backButton?.setOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Dispatches on the request code alone. Most branches refetch in MANAGE and return the result
     * upward in SELECT.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // MANAGE refetches. SELECT returns the linked VPA and section title from the result to
            // the caller.
            RESPONSE_CODE_ADD_VPA_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                        else -> {
                            val vpaResponse = data?.extras?.getSerializable("linked_vpa") as ZUPICollect
                            val sectionTitle = data?.extras?.getString("section_title", "") ?: ""
                            setResultAndFinishForVPA(vpaResponse, sectionTitle)
                        }
                    }
                }
            }
            // The tokenisation flag takes precedence: the card and payment response in the result
            // drive handleMakePaymentResponse. Otherwise MANAGE refetches and SELECT maps the
            // returned card to a ZCard and returns it. If the mapping gives null, nothing is
            // returned and the activity stays open.
            RESPONSE_CODE_ADD_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.extras?.getBoolean("is_tokenisation_flow") == true) {
                        currentlySelectedCard = data?.extras?.getSerializable("tokenisation_card_object") as? ZCard
                        (data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)?.apply {
                            handleMakePaymentResponse(this)
                        }
                    } else {
                        when (page) {
                            PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                            else -> {
                                val zomatoCard = data?.extras?.getSerializable("card") as ZomatoCard
                                val card = PaymentUtils.mapZomatoCardToZCard(zomatoCard)
                                val sectionTitle = data?.extras?.getSerializable("section_title") as String? ?: ""
                                card?.apply {
                                    setResultAndFinishForCard(this, sectionTitle)
                                }
                            }
                        }
                    }
                }
            }
            // Each bank comes back under its own key. MANAGE adds every present bank through the
            // view model with its kind. SELECT finishes with the present bank under the same key.
            RESPONSE_CODE_SHOW_BANKS_LIST -> {
                val bank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")
                val sectionTitle = data?.extras?.getString("section_title", "") ?: ""
                when (page) {
                    PaymentOptionsPageType.MANAGE -> {
                        if (bank != null) {
                            viewModel.addBank(bank as ZBank, "netbanking")
                        }
                        if (bankTransfer != null) {
                            viewModel.addBank(bankTransfer as ZBank, "bank_transfer")
                        }
                    }
                    else -> {
                        if (bank != null) {
                            setResultAndFinishForBank(bank as ZBank, "saved_bank", sectionTitle)
                        }
                        if (bankTransfer != null) {
                            setResultAndFinishForBank(bankTransfer as ZBank, "bank_transfer", sectionTitle)
                        }
                    }
                }
            }
            // Recharge and rename results share one rule: only RESULT_OK triggers a refetch.
            RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE, RESPONSE_CODE_PPI_WALLET_RECHARGE, RESPONSE_CODE_RENAME_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            RESPONSE_CODE_TOP_UP_WALLET_RECHARGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            // On RESULT_OK, a payment response in the result continues through
            // handleMakePaymentResponse; a result without one is ignored.
            RESPONSE_CODE_TOKENISATION_FLOW -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)?.apply {
                        handleMakePaymentResponse(this)
                    }
                }
            }
            RESPONSE_CODE_TOKENISATION_FLOW_FINISH -> {
                // A cancelled flow is reported as a failure; other result codes are ignored
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    // Success needs both RESULT_OK and a status of success. For example, RESULT_OK
                    // with status pending still shows the failure popup. Either way the list is
                    // refetched afterwards.
                    val isSuccess = resultCode == Activity.RESULT_OK && data?.extras?.getString("status") == "success"
                    if (isSuccess) {
                        track("SDKVerifiedSuccessLoaded",
                            currentlySelectedCard?.cardId?.toString() ?: "", getVarFromPageType(page))
                        TokenisationUtils.openAlertBoxType2Fragment(
                            supportFragmentManager,
                            tokenisationPopup?.successState
                        )
                    } else {
                        track("SDKVerifiedFailLoaded",
                            currentlySelectedCard?.cardId?.toString() ?: "", getVarFromPageType(page))
                        TokenisationUtils.openAlertBoxType2Fragment(
                            supportFragmentManager,
                            tokenisationPopup?.failureState
                        )
                    }
                    viewModel.fetchData()
                }
            }
            // MANAGE refetches. SELECT returns the wallet from the result under linked_wallet,
            // along with its section title.
            RESPONSE_CODE_LINK_WALLET, RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                        else -> {
                            val linkedWallet = data?.extras?.getSerializable("linked_wallet")
                            val sectionTitle = data?.extras?.getString("section_title", "") ?: ""
                            setResultAndFinishForWallet(linkedWallet as ZWallet, sectionTitle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for each fragment attached to this activity, including the consent sheet shown from the
     * cards menu, so its buttons report to this activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ConsentBottomSheetType1Fragment) {
            fragment.setListener(this)
        }
    }

    /**
     * The close event is tracked after the default back handling, tagged with the page source.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        track("SDKPaymentPageClosed", getVarFromPageType(page))
    }

    companion object {

        /**
         * Maps the page type to a tracking source string. For example, MANAGE gives manage, and
         * every other page type gives select.
         */
        fun getVarFromPageType(pageTypes: PaymentOptionsPageType): String {
            return when (pageTypes) {
                PaymentOptionsPageType.MANAGE -> "manage"
                else -> "select"
            }
        }

        /**
         * Request codes for startActivityForResult. Each must stay distinct because
         * onActivityResult dispatches on them alone; codes 5, 6 and 9 share a single refetch
         * branch.
         */
        private const val RESPONSE_CODE_ADD_VPA_ACTIVITY: Int = 1
        private const val RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION: Int = 8
        private const val RESPONSE_CODE_LINK_WALLET: Int = 2
        private const val RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE: Int = 5
        private const val RESPONSE_CODE_PPI_WALLET_RECHARGE: Int = 9
        private const val RESPONSE_CODE_RENAME_CARD: Int = 6
        private const val RESPONSE_CODE_SHOW_BANKS_LIST: Int = 3
        private const val RESPONSE_CODE_TOP_UP_WALLET_RECHARGE: Int = 4
        private const val RESPONSE_CODE_ADD_CARD: Int = 7
        private const val RESPONSE_CODE_TOKENISATION_FLOW: Int = 10
        private const val RESPONSE_CODE_TOKENISATION_FLOW_FINISH: Int = 11
    }
}
