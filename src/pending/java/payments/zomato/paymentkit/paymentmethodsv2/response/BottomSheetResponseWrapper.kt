package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

import r6.Expose
import r6.SerializedName

/**
 * The sheet content sits one level down, as bottom_sheet_data.response.
 */
data class BottomSheetResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: BottomSheetData?
) : Serializable
