/*
 * Retrofit service with one call: a POST to the relative path "event" that sends the given body
 * with a JSON content type and reads the response body as a String.
 */
package com.library.zomato.jumbo2.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface JumboNetworkInterface {
    @Headers("Content-Type: application/json")
    @POST("event")
    Call<String> postAppPayload(@Body RequestBody requestBody);
}
