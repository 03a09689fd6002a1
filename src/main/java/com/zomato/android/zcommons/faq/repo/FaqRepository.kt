package com.zomato.android.zcommons.faq.repo

import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.network.GenericFaqService
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches the FAQ page through the network client that the host registered under the commons
 * kit tag. The body names the FAQ type and its params, with each deeplink param beside them.
 */
class FaqRepository(private val commonsKitTag: String) {

    fun fetchFaq(
        faqType: String?,
        faqParams: String?,
        deeplinkParams: Map<String, String>?,
        callback: NetworkCallback<GenericFaqResponse>
    ) {
        val payload = JSONObject()
        deeplinkParams?.forEach { (key, value) -> payload.put(key, value) }
        payload.put("faq_type", faqType)
        payload.put("faq_params", faqParams)
        RetrofitHelper.getService(GenericFaqService::class.java, commonsKitTag)
            .getFaqData(FAQ_URL, GenericFaqUtils.toRequestBody(payload))
            .enqueue(object : APICallback<GenericFaqResponse>() {
                override fun onResponseImpl(call: Call<GenericFaqResponse>, response: Response<GenericFaqResponse>) {
                    // APICallback hands on only a successful answer with a body.
                    response.body()?.let { callback.onSuccess(it) }
                }

                override fun onFailureImpl(call: Call<GenericFaqResponse>, t: Throwable) {
                    callback.onFailure(t)
                }
            })
    }

    companion object {
        const val FAQ_URL = "faq"
    }
}
