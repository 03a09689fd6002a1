/*
 * Gson-mapped payment snippet data extending PaymentSnippetType1Data with an optional expanded
 * container read from the "expanded_container" key.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType5Data(
    @Expose
    @SerializedName("expanded_container") val expandedContainerData: PaymentSnippetType5ExpandedContainerData? = null
) : PaymentSnippetType1Data()
