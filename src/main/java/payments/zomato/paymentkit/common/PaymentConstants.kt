package payments.zomato.paymentkit.common

/**
 * Payment method and wallet types that the kit treats alike.
 */
object PaymentConstants {

    /** Subtype types that are paid through the generic handler, with the subtype as data. */
    @JvmField
    val GENERIC_PAYMENT_METHODS = listOf("simpl", "amazon_pay", "amazon_pay_later")

    /** Wallet types that can't be removed from the manage page: the business's own wallet. */
    @JvmField
    val REMOVE_NOT_ALLOWED_WALLETS = listOf("self")

    /** Instrument types whose make-payment call carries the list of installed payment apps. */
    @JvmField
    val REQUIRES_PACKAGE_INFO = listOf("upi", "wallet")
}
