/*
 * Holds the body of a resolved QR response: the action found under "response_action".
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class QrResolvedData(

    @SerializedName("response_action")
    @Expose
    val actionData: ActionItemData? = null

) : Serializable
