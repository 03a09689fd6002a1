/*
 * Retrofit suspend GET that loads a GenericFormResponse from a caller-supplied URL plus query
 * parameters.
 */
package com.zomato.android.zcommons.genericForm

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BaseGenericFormService {
    @GET
    suspend fun getData(@Url url: String, @QueryMap params: Map<String, String>): GenericFormResponse
}
