/*
 * Gson-mapped data for the expanded section of a type-3 payment snippet: an optional background
 * colour and optional right and left buttons, each read from its JSON key.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class PaymentSnippetType3ExpandedContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,

    @Expose
    @SerializedName("left_button")
    val leftButtonData: ButtonData? = null,
) : Serializable
