/*
 * Describes the content of a bottom sheet: a header, an info snippet, a title, two promo subtexts
 * with their own colours, and a height ratio. Every field is nullable, so any key missing from the
 * JSON leaves its field null.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tokenisation.InfoSnippetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "banner_data" fills headerData. Java serialization of this object works only if
 * HeaderData and InfoSnippetData are serializable at runtime.
 */
class BottomSheetData(@SerializedName("banner_data") @Expose val headerData: HeaderData?,
                      @SerializedName("info_snippet") @Expose val infoSnippetData: InfoSnippetData?,
                      @SerializedName("title") @Expose val title: String?,
                      @SerializedName("promo_eligible_subtext") @Expose val promoEligibleSubtext: String?,
                      @SerializedName("promo_ineligible_subtext") @Expose val promoInEligibleSubtext: String?,
                      @SerializedName("promo_eligible_subtext_color") @Expose val promoEligibleSubtextColor: String?,
                      @SerializedName("promo_ineligible_subtext_color") @Expose val promoEnEligibleSubtextColor: String?,
                      @SerializedName("height_ratio") @Expose val heightRatio: Double?): Serializable
