/*
 * Gson model of card validation settings: the accepted card type list, promo-eligible BIN data,
 * retain-card and verification values, and texts for the add-card button and the security and
 * reversal messages. Only promoEligibleBinData is a var, so it can be replaced after parsing.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.request.ZomatoCardTypeData

data class CardValidationModel(
    @Expose
    @SerializedName("valid_card_types_data")
    val listCardValidation: List<ZomatoCardTypeData>,

    @Expose
    @SerializedName("promo_eligible_bin_data")
    var promoEligibleBinData: PromoElibleBinData?,

    @Expose
    @SerializedName("show_retain_card")
    val mShowRetainCard: Long,

    @Expose
    @SerializedName("card_info_payments_page")
    val mCardInfoPaymentsPage: String,

    @Expose
    @SerializedName("card_reverse_transaction_message")
    val cardReverseTransactionMessage: String,

    @Expose
    @SerializedName("add_card_button")
    val addCardButtonData: AddCardButtonData?,

    @Expose
    @SerializedName("card_storage_security_message")
    val cardSecurityMessage: String?,

    @Expose
    @SerializedName("send_verification_value")
    val mSendVerificationValue: Long,

    @Expose
    @SerializedName("default_retain_card_value")
    val defaultRetainCardValue: Int
)
