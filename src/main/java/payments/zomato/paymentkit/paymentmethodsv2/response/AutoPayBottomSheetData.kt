package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The autopay sheet's fixed content: with it the sheet shows this header and, when there is
 * button text, a button that cancels autopay, instead of fetching the payment methods.
 */
data class AutoPayBottomSheetData(
    @SerializedName("title")
    @Expose
    val titleData: String? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: String? = null,
    @SerializedName("button")
    @Expose
    val buttonData: String? = null
) : Serializable
