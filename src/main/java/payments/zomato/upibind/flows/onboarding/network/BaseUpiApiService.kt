/*
 * Declares the Retrofit GET that fetches the bank list for a device and flow type as a
 * SelectBankResponseContainer.
 */
package payments.zomato.upibind.flows.onboarding.network

import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankResponseContainer

import retrofit2.http.GET
import retrofit2.http.Query

interface BaseUpiApiService {
    @GET("/gw/upi/v1/bank")
    suspend fun fetchBanks(@Query("device_id") deviceId: String, @Query("flow_type") flowType: String): SelectBankResponseContainer
}
