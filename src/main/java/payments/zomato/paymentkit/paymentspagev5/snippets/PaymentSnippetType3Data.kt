/*
 * A Gson-mapped snippet model that extends PaymentSnippetType1Data with a should_clip_bottom flag
 * and an expanded_container object. Both are nullable and stay null when absent from the JSON.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType3Data(
    @Expose @SerializedName("should_clip_bottom") val shouldClipBottom: Boolean? = null,
    @Expose @SerializedName("expanded_container") val expandedContainerData: PaymentSnippetType3ExpandedContainerData? = null
) : PaymentSnippetType1Data()
