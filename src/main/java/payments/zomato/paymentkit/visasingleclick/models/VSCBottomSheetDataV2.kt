/*
 * Title, description and an optional list of message strings for a bottom sheet, parsed from
 * VSCInfo's bottomsheet_data.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCBottomSheetDataV2(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("messages") val messages: List<String>?
) : Serializable
