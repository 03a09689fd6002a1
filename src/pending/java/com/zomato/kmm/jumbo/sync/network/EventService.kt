/*
 * Declares the Retrofit call that posts an EventRequest as a JSON body to the relative path event.
 */
package com.zomato.kmm.jumbo.sync.network

import com.zomato.kmm.jumbo.models.json.EventRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventService {

  @Headers("Content-Type: application/json") @POST("event") fun sendTextualEvents(@Body textualEventRequest: EventRequest): Call<Unit>
}
