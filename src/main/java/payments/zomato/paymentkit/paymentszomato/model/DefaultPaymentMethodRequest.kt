package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the kit needs to fetch the user's default payment method: the amount, the online payments
 * flag, the criteria, phone, credits, city and the business's additional parameters (its
 * checkout context), with the method currently chosen. checkoutKey and storeKey tell the
 * business's own store which default is meant (the preferred method has its own store key).
 */
class DefaultPaymentMethodRequest(
    val amount: String? = null,
    paymentFlag: String? = null,
    val paymentMethodId: String? = null,
    val paymentMethodType: String? = null,
    val criteria: String? = null,
    phoneNumber: String? = null,
    zcredits: String? = null,
    val cityId: String? = null,
    additionalParams: String? = null,
    val shouldRetainPaymentMethod: Boolean? = null,
    val paymentMethodSubtype: String? = null,
    val forceActiveCheck: Int? = null,
    context: String? = null,
    val checkOutSource: String? = null,
    val checkoutKey: String? = null,
    val storeKey: String? = null
) : Serializable {
    val onlinePaymentsFlag: String? = paymentFlag
    val phone: String? = phoneNumber
    val creditsUsed: String? = zcredits
    val additionalParams: String? = additionalParams ?: context
}
