package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The polling page that a payment sends with its transaction (poll_page_data): the page's texts,
 * and how long, in seconds, the payment is waited for; message carries "XXXXX" where the time
 * left goes.
 */
data class PollingData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("header") val header: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("instructions") val instructions: ArrayList<String>? = null,
    @Expose @SerializedName("description1") val description1: String? = null,
    @Expose @SerializedName("description2") val description2: String? = null,
    @Expose @SerializedName("image_url") val image_url: String? = null,
    @Expose @SerializedName("polling_interval") val pollingInterval: Int = 0
) : Serializable
