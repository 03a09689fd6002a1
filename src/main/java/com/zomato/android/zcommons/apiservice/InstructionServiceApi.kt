/*
 * Retrofit interface for delivery-instruction calls, created per commons tag through
 * RetrofitHelper. It has a form-encoded suggestions fetch and a multipart upload to a
 * caller-supplied URL, and each returns a Retrofit Call that is not yet run.
 */
package com.zomato.android.zcommons.apiservice

import com.zomato.android.zcommons.data.InstructionsFetchResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface InstructionServiceApi {
    /**
     * Sends the four form fields plus any extra query parameters from map, and parses the body
     * into InstructionsFetchResponse.Container.
     */
    @FormUrlEncoded
    @POST("order/get_delivery_suggestions")
    fun fetchInstructions(
        @Field("tab_id") tabID: String?,
        @Field("address_id") addressId: String?,
        @Field("source") source: String?,
        @Field("delivery_instruction") instructions: String?,
        @QueryMap map: Map<String, String?>?
    ): Call<InstructionsFetchResponse.Container?>?

    @Multipart
    @POST
    fun addNewInstruction(@Url url: String?, @Part file: MultipartBody.Part?): Call<SaveAudioInstructionResponse.Container?>?

    companion object {
        // The same tag used to register the commons kit selects which Retrofit setup builds this
        // service.
        fun createApi(commonsTag: String): InstructionServiceApi {
            return RetrofitHelper.getService(InstructionServiceApi::class.java, commonsTag)
        }
    }
}
