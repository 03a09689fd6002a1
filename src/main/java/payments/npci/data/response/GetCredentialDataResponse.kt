/*
 * Carries the credential inputs a server returns, such as key code, XML payload, controls,
 * configuration, salt, language and pay info, as raw strings on top of the shared onboarding
 * fields.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode, copy and toString cover only these constructor fields, not the
 * inherited ones.
 */
data class GetCredentialDataResponse(

    @SerializedName("keyCode")
    @Expose
    var keyCode: String? = null,

    @SerializedName("xmlPayload")
    @Expose
    var xmlPayload: String? = null,

    @SerializedName("controls")
    @Expose
    val controls: String? = null,

    @SerializedName("configuration")
    @Expose
    var configuration: String? = null,

    @SerializedName("salt")
    @Expose
    val salt: String? = null,

    @SerializedName("languagePref")
    @Expose
    var languagePref: String? = null,

    @SerializedName("payInfo")
    @Expose
    val payInfo: String? = null,

    @SerializedName("flow_params")
    @Expose
    val flowParams: String? = null,

    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String? = null


) : BaseOnboardingResponseData()
