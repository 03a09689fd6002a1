package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Type1 snippet fields, plus an optional input box with its button read from
 * "expanded_container" (a UPI id, say).
 */
class PaymentSnippetType2Data(
    @Expose
    @SerializedName("expanded_container") val expandedContainerData: PaymentSnippetType2ExpandedContainerData? = null
) : PaymentSnippetType1Data()
