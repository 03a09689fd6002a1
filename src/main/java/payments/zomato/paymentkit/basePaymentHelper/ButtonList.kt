/*
 * Holds a group of buttons: an orientation string and a list of ButtonData, both nullable so
 * missing keys parse to null.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ButtonList(
        @Expose @SerializedName("orientation") val orientation: String? = null,
        @Expose @SerializedName("items") val items: List<ButtonData>? = null
): Serializable
