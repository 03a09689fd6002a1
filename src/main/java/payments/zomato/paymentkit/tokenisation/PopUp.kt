/*
 * Describes a popup for Gson: title, message and subtitle text, optional positive and negative
 * buttons, and an icon.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin code can build a PopUp from any subset, such as
 * PopUp(title = "Done").
 */
data class PopUp(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("positive_button")
    val positiveButton: ButtonData? = null,

    @Expose
    @SerializedName("negative_button")
    val negativeButton: ButtonData? = null,

    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
): Serializable
