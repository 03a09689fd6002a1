package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the business knows before its order exists: the amount to pay and the user's details
 * (phone, email, city, address), promo code, credits, gateway info and mandate settings. The kit
 * reads them as the fields of its PaymentRequest. The constructor takes the names its callers
 * give: amountToPay or amountPlusZCredits for the amount, phoneNumber, userEmail and zcredits;
 * context is the business's checkout context (its additional parameters).
 */
class PreOrderPaymentRequest(
    amountToPay: String? = null,
    amountPlusZCredits: String? = null,
    phoneNumber: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val address: String? = null,
    val promoCode: String? = null,
    userEmail: String? = null,
    zcredits: String? = null,
    val resCFT: String? = null,
    val gatewayInfo: String? = null,
    val mandateRegistration: Int? = null,
    val mandateConfig: String? = null,
    val context: String? = null,
    val serviceType: String? = null
) : Serializable {
    val amount: String? = amountToPay ?: amountPlusZCredits
    val phone: String? = phoneNumber
    val email: String? = userEmail
    val credits: String? = zcredits
}
