package payments.zomato.paymentkit.paymentmethodsv2

/**
 * What the payment options page is opened for: selecting a method for a payment, managing the
 * saved methods, as a bottom sheet, or to link a wallet.
 */
enum class PaymentOptionsPageType {
    SELECT, MANAGE, BOTTOMSHEET, LINK_WALLET_PAGE
}
