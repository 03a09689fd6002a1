/*
 * Gson-mapped, Serializable payload for an expanded section: an optional background color from
 * "bg_color" and optional PaymentSnippetType1Data rows from "items", both null when absent.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PaymentSnippetType5ExpandedContainerData(
    @Expose
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose
    @SerializedName("items") val itemsList: List<PaymentSnippetType1Data>? = null
) : Serializable
