package payments.zomato.paymentkit.cards.recachecard

import enrollment.ProductRequestState

/**
 * Only success carries a ProductRequestState; failure is a singleton with no data.
 */
sealed class VSCEnrollmentStates {
    class EnrollmentSuccess(val data: ProductRequestState): VSCEnrollmentStates()
    object EnrollmentFailed : VSCEnrollmentStates()
}
