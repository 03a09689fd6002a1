/*
 * Retrofit endpoint that GETs userdetails.json with the user id as a path segment and any
 * caller-supplied query parameters, parsed into an EventsByDateModel.
 */
package com.zomato.android.zcommons.dateRangePicker.network

import com.zomato.android.zcommons.dateRangePicker.network.models.EventsByDateModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EventsByDateService {
    @GET("userdetails.json/{user_id}")
    fun getNumberOfEventsByDate(@Path("user_id") userId: Int,
                                @QueryMap options: Map<String, String>) : Call<EventsByDateModel>
}
