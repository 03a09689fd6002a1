/*
 * Describes the paying user with name, email, phone and country details, each nullable and mapped
 * by Gson to its snake_case key.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isPhoneVerified is an Int rather than a Boolean, so the JSON value arrives as a number;
 * phoneNumber reads the key phone.
 */
data class GenericPaymentSdkUserModel(
    @Expose @SerializedName("user_name") val userName: String? = null,
    @Expose @SerializedName("user_email") val userEmail: String? = null,
    @Expose @SerializedName("is_phone_verified") val isPhoneVerified: Int? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("country_isd_code") val countryISDCode: String? = null,
    @Expose @SerializedName("phone") val phoneNumber: String? = null,
) : Serializable
