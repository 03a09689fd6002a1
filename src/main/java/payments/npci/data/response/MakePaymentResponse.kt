/*
 * Models a make-payment reply with device and mobile identifiers, status, message, track id and
 * flow type, plus a nested credential_data object read as a GetCredentialDataResponse.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names repeat the snake_case JSON keys, but the SerializedName key, not the property
 * name, decides the mapping.
 */
data class MakePaymentResponse(

    @SerializedName("device_id")
    @Expose
    var device_id: String? = null,

    @SerializedName("mobile_number")
    @Expose
    var mobile_number: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("track_id")
    @Expose
    val track_id: String? = null,

    @SerializedName("flow_type")
    @Expose
    val flow_type: String? = null,

    @SerializedName("credential_data")
    @Expose
    val credential_data: GetCredentialDataResponse? = null

) : Serializable
