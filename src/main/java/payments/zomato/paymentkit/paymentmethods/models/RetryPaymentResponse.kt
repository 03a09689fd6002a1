/*
 * Models the reply of get_retry_payment_methods, which PaymentsService wraps in a
 * ResponseEnvelope; Gson reads each property from the JSON key in its @SerializedName, e.g. title
 * from page_title.
 */
package payments.zomato.paymentkit.paymentmethods.models

import java.io.Serializable

import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this object also writes every SectionDataItem in the list, so that type
 * must be Serializable too.
 */
data class RetryPaymentResponse(
    @Expose
    @SerializedName("retry_payment_methods")
    val retryPaymentMethods: List<SectionDataItem?>?,
    @Expose @SerializedName("page_title")
    val title: String?,
    @Expose @SerializedName("payment_methods_heading")
    val subtitle: String?,
    @Expose @SerializedName("select_payment_method_text")
    val selectMethodText: String?,
    @Expose @SerializedName("select_payment_method_image")
    val selectMethodImage: String?,
    @Expose @SerializedName("bottom_sheet_height")
    val bottomSheetHeight: Double?,
    @Expose @SerializedName("backup_failure_message")
    val backupFailureMessage: String?
) : Serializable
