package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

/**
 * The retry sheet's page, under the top-level "response" key; null when absent.
 */
data class RetryV2ResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: RetryV2Response? = null,
) : Serializable {
    /**
     * The sheet's rows, its background, bottom area, height as a share of the screen and the action
     * resolved when it is dismissed.
     */
    data class RetryV2Response(
        @Expose
        @SerializedName("results")
        val items: List<PaymentsSnippetResponseData>? = null,

        @Expose
        @SerializedName("page_bg_color")
        val pageBgColor: ColorData? = null,

        @Expose
        @SerializedName("bottom_container")
        val bottomContainer: RetrySheetBottomContainer? = null,

        @Expose
        @SerializedName("height_ratio")
        val heightRatio: Double? = null,

        @Expose
        @SerializedName("dismiss_action")
        val dismissAction: ActionItemData? = null,
    ) : BaseTrackingData(), Serializable
}
