/*
 * Models the CVV help popup as title, subtitle and image strings. All are nullable, but Kotlin
 * callers must pass each one.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CvvDetailsPopup(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("image")
    @Expose
    val image: String?
) : Serializable
