/*
 * Gson-mapped expanded section of a type-4 snippet: an optional background colour and an optional
 * list of nested type-1 snippet items read from "items".
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class PaymentSnippetType4ExpandedContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("items")
    val itemsList: List<PaymentSnippetType1Data>? = null

) : Serializable
