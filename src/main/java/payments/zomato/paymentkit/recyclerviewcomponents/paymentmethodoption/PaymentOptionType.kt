package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/**
 * The kind of payment method a payment option row stands for.
 */
enum class PaymentOptionType {
    CARD, WALLET, BANK, BANK_TRANSFER, UPI, UPI_COLLECT, PAY_ON_DELIVERY, PAYMENT_METHOD_OBJECT
}
