/*
 * Maps each payment action type string to the reflective Type that a caller can pass to Gson to
 * parse that action's payload. The string constants are the keys getPaymentsAction matches. Each
 * branch returns the Type captured by an anonymous TypeToken subclass, and
 * PaymentSdkCommunicatorObject.getAction forwards to this function. Many action types share one
 * payload class. Unknown strings and cancel_transaction both yield null, so callers must handle a
 * null Type.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetData
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.OpenSelectPaymentsPageData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData

/**
 * These values are what getPaymentsAction compares against, so editing one changes which incoming
 * string resolves. A constant with no branch in the when gives null.
 */
const val TYPE_ADD_CARD = "add_card"
const val TYPE_ADD_MONEY = "add_money"
const val TYPE_ADD_VPA = "add_vpa"
const val TYPE_CANCEL_TRANSACTION = "cancel_transaction"
const val TYPE_DELEGATE_ACTION_TO_CLIENT = "delegate_action_to_client"
const val TYPE_DISMISS_WITH_RESULT = "dismiss_with_result"
const val TYPE_LINK_AMAZON_PAY = "link_amazon_pay_wallet"
const val TYPE_LINK_AMAZON_PAY_LATER = "link_amazon_pay_later_wallet"
const val TYPE_LINK_WALLET = "link_wallet"
const val TYPE_OPEN_CREDIT_LINE_PAGE = "open_credit_line_page"
const val TYPE_OPEN_NETBANKING_PAGE = "open_netbanking_page"
const val TYPE_OPEN_PAYMENTS_GENERIC_SHEET = "open_payment_generic_bottom_sheet"
const val TYPE_OPEN_PAYMENTS_WEBVIEW = "open_payment_web_view"
/**
 * open_select_payment_methods and open_select_payment_page are separate strings with different
 * payloads: OpenSelectPaymentsPageData for the first and GenericPaymentSdkData for the second.
 */
const val TYPE_OPEN_SELECT_PAYMENTS_PAGE = "open_select_payment_methods"
const val TYPE_OPEN_SELECT_PAYMENT_PAGE = "open_select_payment_page"
const val TYPE_OPEN_ZCREDITS_PAGE = "open_zcredits_page"
const val TYPE_PAYMENTS_API_CALL_ON_TAP = "payments_api_call_on_tap"
const val TYPE_PAYMENTS_CUSTOM_POPUP_TYPE_1 = "payment_popup_type_1"
const val TYPE_PAYMENT_PAGE_RESULT = "payment_page_result"
const val TYPE_PROCEED_TO_PAYMENT = "proceed_to_payment"
const val TYPE_RECHARGE_TOPUP_WALLET = "recharge_topup_wallet"
const val TYPE_REFRESH_PAYMENTS_GENERIC_SHEET = "refresh_payment_generic_bottom_sheet"
const val TYPE_RELOAD_PAYMENT_SCREEN = "reload_payment_screen"
const val TYPE_REMOVE_BANK = "remove_bank"
const val TYPE_REMOVE_CARD = "remove_card"
const val TYPE_REMOVE_VPA = "remove_vpa"
const val TYPE_REMOVE_WALLET = "remove_wallet"
const val TYPE_RENAME_CARD = "rename_card"
const val TYPE_SELECT_CARD = "select_card"
const val TYPE_SELECT_CASH_ON_DELIVERY = "select_cash_on_delivery"
const val TYPE_SELECT_GENERIC_PAYMENT_OPTION = "select_generic_payment_option"
const val TYPE_SELECT_NETBANKING = "select_netbanking"
const val TYPE_SELECT_PAYMENT_OPTION = "select_payment_option"
const val TYPE_SELECT_PAY_LATER = "select_pay_later"
const val TYPE_SELECT_UPI_COLLECT = "select_upi_collect"
const val TYPE_SELECT_UPI_OPTION = "select_upi_option"
const val TYPE_SELECT_WALLET = "select_wallet"
const val TYPE_VERIFY_CARD = "verify_card"

/**
 * Each branch creates a new anonymous TypeToken subclass, because TypeToken reads its generic
 * argument from the subclass's superclass at runtime, and its constructor is protected, so it
 * cannot be created directly.
 */
@JvmName(name = "getPaymentsAction")
fun getPaymentsAction(type: String) = when (type) {
    // Refreshing and opening the generic bottom sheet share PaymentGenericBottomSheetData, so one
    // payload shape serves both.
    TYPE_REFRESH_PAYMENTS_GENERIC_SHEET -> {
        object : TypeToken<PaymentGenericBottomSheetData>() {}.type
    }
    TYPE_OPEN_PAYMENTS_GENERIC_SHEET -> {
        object : TypeToken<PaymentGenericBottomSheetData>() {}.type
    }
    TYPE_OPEN_SELECT_PAYMENTS_PAGE -> {
        object : TypeToken<OpenSelectPaymentsPageData>() {}.type
    }
    TYPE_PAYMENTS_CUSTOM_POPUP_TYPE_1 -> {
        object : TypeToken<PaymentsPopupType1Data>() {}.type
    }
    // Both Amazon Pay link actions parse to LinkAmazonPayWalletData, so only the action type
    // string tells them apart.
    TYPE_LINK_AMAZON_PAY -> {
        object : TypeToken<LinkAmazonPayWalletData>() {}.type
    }
    TYPE_LINK_AMAZON_PAY_LATER -> {
        object : TypeToken<LinkAmazonPayWalletData>() {}.type
    }
    TYPE_SELECT_PAYMENT_OPTION -> {
        object : TypeToken<ActionItemData>() {}.type
    }
    // Selecting, renaming, removing and verifying a card all resolve to ZCard.
    TYPE_SELECT_CARD -> {
        object : TypeToken<ZCard>() {}.type
    }
    TYPE_RENAME_CARD -> {
        object : TypeToken<ZCard>() {}.type
    }
    TYPE_REMOVE_CARD -> {
        object : TypeToken<ZCard>() {}.type
    }
    // Adding a card carries a Subtype rather than a ZCard, as do cash on delivery, link wallet,
    // open netbanking page and generic option selection.
    TYPE_ADD_CARD -> {
        object : TypeToken<Subtype>() {}.type
    }
    // UPI option selection uses ZUpi, while UPI collect selection and VPA removal both use
    // ZUPICollect.
    TYPE_SELECT_UPI_OPTION -> {
        object : TypeToken<ZUpi>() {}.type

    }
    TYPE_SELECT_UPI_COLLECT -> {
        object : TypeToken<ZUPICollect>() {}.type
    }
    TYPE_REMOVE_VPA -> {
        object : TypeToken<ZUPICollect>() {}.type
    }
    // Selecting, recharging, adding money to and removing a wallet all resolve to ZWallet.
    TYPE_SELECT_WALLET -> {
        object : TypeToken<ZWallet>() {}.type
    }
    TYPE_RECHARGE_TOPUP_WALLET -> {
        object : TypeToken<ZWallet>() {}.type
    }
    TYPE_ADD_MONEY -> {
        object : TypeToken<ZWallet>() {}.type
    }
    TYPE_SELECT_CASH_ON_DELIVERY -> {
        object : TypeToken<Subtype>() {}.type
    }
    // proceed_to_payment and open_select_payment_page both parse to GenericPaymentSdkData.
    TYPE_PROCEED_TO_PAYMENT -> {
        object : TypeToken<GenericPaymentSdkData>() {}.type
    }
    TYPE_DELEGATE_ACTION_TO_CLIENT -> {
        object : TypeToken<PaymentsClientActionData>() {}.type
    }
    TYPE_LINK_WALLET -> {
        object : TypeToken<Subtype>() {}.type
    }
    TYPE_REMOVE_WALLET -> {
        object : TypeToken<ZWallet>() {}.type
    }
    // Selecting a netbanking bank and removing a bank both use ZBank.
    TYPE_SELECT_NETBANKING -> {
        object : TypeToken<ZBank>() {}.type
    }
    TYPE_REMOVE_BANK -> {
        object : TypeToken<ZBank>() {}.type
    }
    TYPE_OPEN_NETBANKING_PAGE -> {
        object : TypeToken<Subtype>() {}.type
    }
    TYPE_PAYMENT_PAGE_RESULT -> {
        object : TypeToken<PaymentPageResultData>() {}.type
    }
    TYPE_DISMISS_WITH_RESULT -> {
        object : TypeToken<DismissWithResultActionData>() {}.type
    }
    TYPE_VERIFY_CARD -> {
        object : TypeToken<ZCard>() {}.type
    }
    TYPE_SELECT_GENERIC_PAYMENT_OPTION -> {
        object : TypeToken<Subtype>() {}.type
    }
    TYPE_OPEN_SELECT_PAYMENT_PAGE -> {
        object : TypeToken<GenericPaymentSdkData>() {}.type
    }
    // Cancel returns null just as the else branch does, so a null result alone does not separate a
    // known action without a payload from an unrecognised string. Matching uses exact,
    // case-sensitive string equality.
    TYPE_CANCEL_TRANSACTION -> {
        null
    }
    TYPE_OPEN_PAYMENTS_WEBVIEW -> {
        object : TypeToken<OpenPaymentsWebviewData>() {}.type
    }
    TYPE_RELOAD_PAYMENT_SCREEN -> {
        object : TypeToken<ReloadPaymentScreenData>() {}.type
    }
    TYPE_SELECT_PAY_LATER -> {
        object : TypeToken<ZPayOnDelivery>() {}.type
    }
    TYPE_PAYMENTS_API_CALL_ON_TAP -> {
        object : TypeToken<ApiCallActionData>() {}.type
    }
    else -> null
}
