/*
 * Provides generic GET and POST calls to any caller-supplied encoded path. The reply is returned
 * as raw Gson JsonElement inside a Response, so callers parse it and check status themselves.
 */
package payments.zomato.upibind.flows.manage.network

import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UpiGenericApiService {
    @GET("{user_id}")
    suspend fun fetchGetGeneric(
        @Path(encoded = true, value = "user_id") path: String,
        @QueryMap params: Map<String, String>?
    ): Response<JsonElement>

    @POST("{user_id}")
    suspend fun fetchGeneric(
        @Path(encoded = true, value = "user_id") path: String, @Body jsonBody: RequestBody?
    ): Response<JsonElement>
}
