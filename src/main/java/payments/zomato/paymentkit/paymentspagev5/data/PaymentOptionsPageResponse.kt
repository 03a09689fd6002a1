/*
 * Gson model for the body of the payments page: a navigation header, the results list of snippets,
 * a sticky header, a bottom button and the action to run on back press. It extends
 * BaseTrackingData so the page response can carry tracking fields. Every declared field defaults
 * to null, because the server may leave out any key.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

data class PaymentOptionsPageResponse(
    @Expose
    @SerializedName("navigation_header")
    val navigationHeaderData: PaymentsNavigationHeaderData? = null,

    @Expose
    @SerializedName("results")
    val items: List<PaymentsSnippetResponseData>? = null,

    @Expose
    @SerializedName("back_click_action")
    val clickActionOnBackpress : ActionItemData? = null,

    @Expose
    @SerializedName("sticky_header")
    val stickyHeader: StickyHeader? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null

) : BaseTrackingData(), Serializable {
    /**
     * Wraps the single button found under bottom_container.
     */
    data class BottomContainerData(
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
