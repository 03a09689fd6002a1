/*
 * Carries a promo-based payment methods response parsed by Gson: a flowType string, separate
 * section data for the none, single and multiple eligible cases, and optional bottom sheet data.
 * Every field is nullable, so callers must handle any absent key.
 */
package payments.zomato.paymentkit.promoforward.models

import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoBasedPaymentMethodsResponse(
    @SerializedName("flow_type")
    @Expose
    val flowType: String?,

    @SerializedName("none_eligible_data")
    @Expose
    val noneEligibleData: SectionDataItem?,

    @SerializedName("single_eligible_data")
    @Expose
    val singleEligibleData: SectionDataItem?,

    @SerializedName("multiple_eligible_data")
    @Expose
    val multipleEligibleData: List<SectionDataItem>?,

    @SerializedName("bottom_sheet_data")
    @Expose
    val bottomSheetDisplayData: BottomSheetData?
): Serializable
