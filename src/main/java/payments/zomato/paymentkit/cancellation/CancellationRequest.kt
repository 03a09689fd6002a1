/*
 * Holds the tracking id and reason code sent to cancel a payment.
 */
package payments.zomato.paymentkit.cancellation

class CancellationRequest(val trackId: String, val reasonCode: String)
