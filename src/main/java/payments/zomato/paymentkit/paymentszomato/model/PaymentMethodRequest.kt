package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the payment options pages are opened with, sent as the form fields of their requests:
 * the amount and its texts, the user's phone, email and city, the online payments flag, the
 * business's additional parameters (its checkout context) and server-to-server features, and
 * the mandate, subscription and balance settings. The constructor takes the names its callers
 * give (phoneNumber, userEmail, onlinePaymentFlag, businessFeatures, context).
 */
class PaymentMethodRequest(
    val amount: String? = null,
    val cityId: String? = null,
    phoneNumber: String? = null,
    additionalParams: String? = null,
    val priceText: String? = null,
    userEmail: String? = null,
    onlinePaymentFlag: String? = null,
    businessFeatures: List<String>? = null,
    val mandateRegistration: Int? = null,
    val amountText: String? = null,
    val price: String? = null,
    val creditsUsed: String? = null,
    val subscriptionSupport: String? = null,
    val userData: String? = null,
    var applyZomatoBalanceData: String? = null,
    val showWarningBanner: Int? = null,
    context: String? = null,
    val paymentsCustomerId: String? = null,
    val serviceType: String? = null,
    val checkOutSource: String? = null
) : Serializable {
    val phone: String? = phoneNumber
    val email: String? = userEmail
    val onlinePaymentsFlag: String? = onlinePaymentFlag
    val businessS2SFeatures: List<String>? = businessFeatures
    val additionalParams: String? = additionalParams ?: context
}
