/*
 * Four lowercase states a completed payment can report.
 */
package payments.zomato.paymentkit.makePayment

enum class PaymentCompleteStatus {
    success, failed, pending, unknown
}
