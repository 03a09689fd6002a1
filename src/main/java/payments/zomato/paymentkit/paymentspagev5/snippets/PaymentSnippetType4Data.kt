/*
 * Type-1 payment snippet data extended with an optional expanded container, read by Gson from
 * "expanded_container".
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType4Data(
    @Expose
    @SerializedName("expanded_container")
    val expandedContainerData: PaymentSnippetType4ExpandedContainerData? = null,

) : PaymentSnippetType1Data()
