package com.zomato.android.zcommons.genericlisting.repo

import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches a listing page from its url through the kit's network client: a page opened with a
 * post body posts it as JSON, else the post back params go as a query parameter.
 */
class GenericListingRepo(
    private val commonsKitTag: String,
    private val url: String,
    private val queryParams: String?,
    private val postBackParams: String?,
    private val postBody: String?,
    private val api: GenericListingApi
) {

    fun fetchData(callback: NetworkCallback<GenericListingResponse>) {
        val call = if (postBody != null) {
            api.callApiOnTapWithJSonContent(url, postBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
        } else {
            api.getData(url, postBackParams ?: queryParams)
        }
        call.enqueue(object : APICallback<GenericListingResponse>() {
            override fun onResponseImpl(call: Call<GenericListingResponse>, response: Response<GenericListingResponse>) {
                // APICallback hands on only a successful answer with a body.
                response.body()?.let { callback.onSuccess(it) }
            }

            override fun onFailureImpl(call: Call<GenericListingResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
