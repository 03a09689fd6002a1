package com.elsavo.app.v2.paymentstatus

/**
 * The kinds of result that a payment's status takes, as PaymentStatusResponse.toStatus() reads
 * them from the server's transaction status.
 */
class PaymentStatusKind {

    sealed class PaymentStatusResult {
        object Success : PaymentStatusResult()
        object Failed : PaymentStatusResult()
        object Unknown : PaymentStatusResult()
        object Pending : PaymentStatusResult()
    }
}
