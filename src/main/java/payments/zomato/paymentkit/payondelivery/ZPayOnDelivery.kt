/*
 * Holds one pay-on-delivery option parsed from JSON by Gson, with each property bound to a
 * snake_case key, and is Serializable so it can go through Java serialization.
 */
package payments.zomato.paymentkit.payondelivery

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; the var properties can be changed after parsing, while displayName and
 * descriptionColor stay fixed.
 */
class ZPayOnDelivery(
    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("display_name")
    @Expose
    val displayName: String?,

    @SerializedName("subtitle")
    @Expose
    var subtitle: String?,

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String?,

    @SerializedName("description")
    @Expose
    var description: String?,

    @SerializedName("description_color")
    @Expose
    val descriptionColor: String?,

    @SerializedName("status")
    @Expose
    var status: Int?,

    @SerializedName("img_url")
    @Expose
    var imageUrl: String?
) : Serializable
