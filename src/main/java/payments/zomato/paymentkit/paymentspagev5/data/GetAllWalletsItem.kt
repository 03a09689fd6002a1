/*
 * Gson model for one wallet row from get_all_wallets. It exposes id and subtitle through
 * Identifiable and SubtitleProvider so shared list code can key and label the row, and clickAction
 * holds what a tap should do.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GetAllWalletsItem(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

) : Identifiable, Serializable, SubtitleProvider
