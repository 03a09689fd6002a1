/*
 * Retrofit endpoints for POSTing to caller-given URLs with form fields, a raw body or a form body;
 * the last two parse the reply into a Gson JsonElement.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.JsonElement
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface GenericApiService {

    @FormUrlEncoded
    @POST("{url}")
    fun post(@Path(value = "url", encoded = true) url: String, @FieldMap fieldMap: Map<String, String>): Call<Any>

    @POST
    fun triggerAPI(@Url url: String, @Body body: RequestBody): Call<JsonElement>

    @POST
    fun triggerAPIForm(@Url url: String, @Body body: FormBody): Call<JsonElement>

}
