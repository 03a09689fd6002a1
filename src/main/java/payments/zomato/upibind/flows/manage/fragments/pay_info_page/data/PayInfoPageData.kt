package payments.zomato.upibind.flows.manage.fragments.pay_info_page.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.upibind.generic.commondata.CommonPaymentData
import java.io.Serializable

/**
 * The pay-info page: the payee's texts and image, the amount (fixed or editable within its
 * limits, in a foreign currency for an international payment), the note, the paying account and
 * the pay button, and the footers shown while the payment runs and when it ends.
 */
class PayInfoPageData : Serializable {
    @Expose @SerializedName("title") val title: TextData? = null
    @Expose @SerializedName("description") val description: TextData? = null
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null
    @Expose @SerializedName("converted_amount_title") val convertedAmountTitle: TextData? = null
    @Expose @SerializedName("converted_amount") val convertedAmount: TextData? = null
    @Expose @SerializedName("image") val imageData: ImageData? = null
    @Expose @SerializedName("bank_data") val bankData: PayInfoBankData? = null
    @Expose @SerializedName("bottom_data") val bottomData: CommonPaymentData? = null
    @Expose @SerializedName("is_note_editable") val isNoteEditable: Boolean = false
    @Expose @SerializedName("is_amount_editable") val isAmountEditable: Boolean = false
    @Expose @SerializedName("note_max_lines") val noteMaxLines: Int? = null
    @Expose @SerializedName("amount_prefix") val amountPrefix: TextData? = null
    @Expose @SerializedName("note_input") val noteInputData: InputTextData? = null
    @Expose @SerializedName("page_type") val pageType: String? = null
    @Expose @SerializedName("min_amount") val minAmount: Double? = null
    @Expose @SerializedName("max_amount") val maxAmount: Double? = null
    @Expose @SerializedName("amount") val amount: Double? = null
    @Expose @SerializedName("transaction_type") val transactionType: String? = null
    @Expose @SerializedName("processing_footer") val processingFooter: PayInfoFooterData? = null
    @Expose @SerializedName("result_footer") val resultFooter: PayInfoFooterData? = null
}

/** The account the payment is made from, and the button that changes it. */
class PayInfoBankData : Serializable {
    @Expose @SerializedName("title") val title: TextData? = null
    @Expose @SerializedName("bank_icon") val bankIcon: ImageData? = null
    @Expose @SerializedName("bank_name") val bankName: TextData? = null
    @Expose @SerializedName("change_button") val changeButton: ButtonData? = null
}
