/*
 * Retrofit endpoints that take the full URL at call time. There is one GET with a query map and
 * three POSTs that differ only in body type: map, form or raw request body. All return an untyped
 * Call<Any>.
 */
package com.zomato.android.zcommons.utils

import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface APIInterface {
    @GET
    fun callGetApiOnTap(@Url url: String?, @QueryMap params: Map<String, String>?): Call<Any>

    @POST
    fun callApiOnTap(@Url url: String?, @Body body: HashMap<String, Any?>?): Call<Any>

    @POST
    fun callApiOnTapForm(@Url url: String?, @Body formBody: FormBody?): Call<Any>

    @POST
    fun callApiOnTapWithJSonContent(@Url url: String?, @Body jsonObject: RequestBody?): Call<Any>
}
