/*
 * Groups four required strings in one immutable data class with generated equality.
 */
package app.model2

data class StartPaymentWallet(
    val paymentGuid: String,
    val amount: String,
    val amountStr: String,
    val phoneNo: String
)
