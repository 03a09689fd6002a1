/*
 * Serializable payload with an optional click action parsed from "click_action", plus a sound
 * flag.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class RefreshUpiHomeData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    var shouldPlaySound: Boolean = false
): Serializable
