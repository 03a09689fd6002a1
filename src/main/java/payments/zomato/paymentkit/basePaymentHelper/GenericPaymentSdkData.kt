/*
 * Gathers the parameters handed to the payment SDK: service, country, amounts, promo and cart
 * strings, user details, payment method, mandate settings and contact fields, each mapped by Gson
 * to a snake_case key. Every property is nullable with a null default, so a partly filled JSON
 * object, or a constructor call with only a few named arguments, still builds an instance. Most
 * values are read-only, but amount, amountPlusZCredits, cartButtonsData and mandateRegistration
 * are var and can be changed after construction. Java serialization of the whole object also needs
 * every nested type, such as the user model and cart button data, to be Serializable.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.CartButtonNetworkData
import java.io.Serializable

/**
 * Declared open rather than as a data class, so subclasses can extend it and no equals, hashCode,
 * copy or componentN are generated; two instances with equal values compare unequal unless a
 * subclass overrides equals.
 */
open class GenericPaymentSdkData(
    @Expose @SerializedName("service_type") val serviceType: String? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("amount") var amount: String? = null,
    @Expose @SerializedName("zcredits") val zcredits: String? = null,
    @Expose @SerializedName("amount_plus_zcredits") var amountPlusZCredits: String? = null,
    @Expose @SerializedName("promo_code") val promoCode: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null,
    @Expose @SerializedName("cart") val cart: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("cart_button_data") var cartButtonsData: CartButtonNetworkData? = null,
    @Expose @SerializedName("user_details") val userDetails: GenericPaymentSdkUserModel? = null,
    @Expose @SerializedName("payment_sdk_version") val paymentSdkVersion: String? = null,
    @Expose @SerializedName("gateway_info") val gatewayInfo: String? = null,
    @Expose @SerializedName("mandate_registration") var mandateRegistration: Int? = null,
    @Expose @SerializedName("mandate_config") val mandateConfig: String? = null,
    @Expose @SerializedName("payment_method_id") val paymentMethodId: String? = null,
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String? = null,
    @Expose @SerializedName("business_s2s_features") val businessFeatures: List<String>? = null,
    @Expose @SerializedName("payment_method_subtype") val paymentMethodSubtype: String? = null,
    @Expose @SerializedName("phone") val phone : String? = null,
    @Expose @SerializedName("email") val email : String? = null,
    @Expose @SerializedName("address") val address : String? = null,
    @Expose @SerializedName("credits_used") val creditsUsed: Float? = null,
    @Expose @SerializedName("should_skip_payments_api") val shouldSkipPaymentsApi: Boolean? = null,
    @Expose @SerializedName("force_active_check") val forceActiveCheck: Int? = null,
    @Expose @SerializedName("user_data") val userData: String? = null,
    @Expose @SerializedName("amount_text") val amountText: String? = null,
    @Expose @SerializedName("price") val price: Float? = null,
) : Serializable {
    companion object {
        /**
         * Compile-time string constant, reachable as GenericPaymentSdkData.VERSION_V2 without an
         * instance.
         */
        const val VERSION_V2 = "V2"
    }
}
