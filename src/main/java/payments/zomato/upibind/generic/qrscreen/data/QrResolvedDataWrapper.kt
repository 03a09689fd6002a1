/*
 * Holds the outer response of a QR resolve call: a status, a message and the resolved data, all
 * nullable.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills only the keys present in the JSON and leaves the others null.
 */
data class QrResolvedDataWrapper(

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("response")
    @Expose
    val response: QrResolvedData? = null

    ) : Serializable
