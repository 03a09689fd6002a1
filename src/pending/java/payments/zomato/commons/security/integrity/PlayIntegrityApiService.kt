/*
 * Retrofit suspend endpoints that fetch an integrity nonce and post a token for a validity check;
 * both return the raw Response.
 */
package payments.zomato.commons.security.integrity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlayIntegrityApiService {
    @POST("/gw/play-integrity/check-token-validity")
    suspend fun checkDeviceValidity(@Body body:TokenValidityRequest): Response<TokenValidityResponse>

    @POST("/gw/play-integrity/nonce")
    suspend fun getPlayIntegrityConfig(): Response<IntegrityConfigResponse>
}
