package payments.zomato.upibind.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to a tap's API call: its status and the action to run next. */
class ApiCallResponse : Serializable {
    @Expose @SerializedName("status") val status: String? = null
    @Expose @SerializedName("action_data") private val actionData: ActionItemData? = null

    fun getActionData(): ActionItemData? = actionData

    override fun toString(): String = "ApiCallResponse(status=$status)"
}
