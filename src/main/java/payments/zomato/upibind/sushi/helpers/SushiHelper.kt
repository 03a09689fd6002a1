package payments.zomato.upibind.sushi.helpers

import com.google.gson.JsonElement
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import payments.zomato.upibind.flows.manage.network.UpiGenericApiService
import payments.zomato.upibind.network.ApiClient
import retrofit2.Response

/** A tap's API call: posts the action's body to its URL on the UPI gateway. */
object SushiHelper {
    /**
     * [onSuccess] gets the server's answer with the action type and [clickAction]; a failed call
     * (no answer, or an error status) goes to [onError]. A [payload] (a form's values) is sent as
     * the body in place of the action's own.
     */
    fun makeApiCall(
        apiCall: ApiCallActionData,
        actionType: String,
        scope: CoroutineScope,
        clickAction: ActionItemData?,
        onError: (Throwable) -> Unit,
        onSuccess: (Response<JsonElement>, String, ActionItemData?) -> Unit,
        payload: Map<String, String>? = null,
    ) {
        val url = apiCall.url ?: return onError(IllegalArgumentException("no url"))
        scope.launch {
            try {
                val json = payload?.let { ApiClient.getGson().toJson(it) } ?: apiCall.postBody ?: "{}"
                val body = json.toRequestBody("application/json".toMediaType())
                val response = RetrofitHelper.createService(UpiGenericApiService::class.java, "upi_gateway").fetchGeneric(url, body)
                if (response.isSuccessful) onSuccess(response, actionType, clickAction) else onError(retrofit2.HttpException(response))
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
