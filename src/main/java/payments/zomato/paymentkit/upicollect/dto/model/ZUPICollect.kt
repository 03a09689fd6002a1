package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A saved UPI id (VPA) that the user pays from by a collect request; its vpaID is the payment
 * method id sent with the payment.
 */
data class ZUPICollect(
    @Expose @SerializedName("vpa_id") val vpaID: Int = 0,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("img_url") val imageUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("description_color") val descriptionColor: String? = null,
    @Expose @SerializedName("status") val status: Int = 0
) : Serializable
