package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The payment options page's "navigation_header": its title, and the subtitle that the bottom
 * sheet shows under it.
 */
data class PaymentsNavigationHeaderData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null
) : Serializable
