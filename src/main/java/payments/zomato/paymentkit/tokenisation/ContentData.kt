/*
 * Gson model for a content row that holds an optional left image and a message text.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentData(
    @Expose
    @SerializedName("left_image")
    val leftImage: String?,
    @Expose
    @SerializedName("message")
    val message: String?
) : Serializable
