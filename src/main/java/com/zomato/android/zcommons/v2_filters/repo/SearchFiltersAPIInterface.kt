/*
 * Declares a Retrofit POST endpoint whose full URL is given on each call, sending a string-keyed
 * map as the request body and returning a multi-action response.
 */
package com.zomato.android.zcommons.v2_filters.repo

import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SearchFiltersAPIInterface {
    @POST
    fun getDynamicDishFilters(
        @Url url: String,
        @Body bodyMap: HashMap<String, Any>,
    ): Call<APICallMultiActionResponse?>
}
