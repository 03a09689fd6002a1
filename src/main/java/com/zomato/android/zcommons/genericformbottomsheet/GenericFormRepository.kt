package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches a form sheet's data from its api_data url, posting the action's post body, through the
 * network client that the host registered under the commons kit tag; the answer is read with the
 * Gson registered for that tag, so its snippets come typed.
 */
class GenericFormRepository(private val commonsKitTag: String) {

    fun fetchSheetData(apiData: ApiCallActionData, callback: NetworkCallback<GenericFormBottomSheetData>) {
        val url = apiData.url ?: return callback.onFailure(null)
        val body = JSONObject(apiData.postBody?.takeIf { it.isNotBlank() } ?: "{}")
        RetrofitHelper.getService(APIInterface::class.java, commonsKitTag)
            .callApiOnTapWithJSonContent(url, GenericFaqUtils.toRequestBody(body))
            .enqueue(object : APICallback<Any>() {
                override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {
                    val gson = BaseGsonParser.getGson(commonsKitTag)
                    val data = runCatching {
                        gson.fromJson(gson.toJsonTree(response.body()), GenericFormBottomSheetData::class.java)
                    }.getOrNull()
                    if (data != null) callback.onSuccess(data) else callback.onFailure(null)
                }

                override fun onFailureImpl(call: Call<Any>, t: Throwable) {
                    callback.onFailure(t)
                }
            })
    }
}
