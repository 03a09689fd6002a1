/*
 * One image-and-message pair shown when disabling VSC; both fields default to null, so either may
 * be absent.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCDisableInfoMessage(
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable
