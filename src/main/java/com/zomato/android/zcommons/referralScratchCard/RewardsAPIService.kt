/*
 * Retrofit definition of the reward and scratch-card endpoints, plus a companion that hands out
 * two fixed relative paths and builds the service for a given network tag. Every call is a suspend
 * function, so it must run inside a coroutine.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.retrofit.RetrofitHelper

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RewardsAPIService {

    /**
     * Paths without a leading slash resolve under the base URL's path, while those starting with
     * "/" resolve from the host root.
     */
    @POST("scratchcard/all")
    suspend fun fetchLoyaltyRewards(@Body body: HashMap<String, Any>): ReferralScratchCardDataWrapper?

    @POST("/gw/reward/reward_page")
    suspend fun fetchNuRewards(@QueryMap query:HashMap<String,String>, @Body body:RequestBody):ReferralScratchCardDataWrapper?

    @POST("zpl/rewards")
    suspend fun fetchZplRewards(@Body body: HashMap<String, Any>, @QueryMap query:HashMap<String,String>): ReferralScratchCardDataWrapper?

    @POST("/gw/zpl/rewards")
    suspend fun fetchZplRewardsGw(@Body body: HashMap<String, Any>, @QueryMap query:HashMap<String,String>): ReferralScratchCardDataWrapper?

    @POST
    suspend fun fetchRestaurantRewards(@Url url: String,@QueryMap query:HashMap<String,String>): ReferralScratchCardDataWrapper?

    @GET("scratchcard/details/{id}")
    suspend fun fetchReward(@Path("id") id: Int, @QueryMap query:HashMap<String,String>): DetailedScratchCardData.Container?

    @POST
    suspend fun fetchTriviaRewards(@Url url: String, @QueryMap query: HashMap<String, Any>): ReferralScratchCardDataWrapper?

    @POST("order/gamification_rewards")
    suspend fun getRewardPageResponse(@Body body: HashMap<String, Any>, @QueryMap query: HashMap<String, String>): Response<ReferralScratchCardDataWrapper>?

    companion object {

        // Relative path with no leading slash, returned unchanged by getRewardPageUrl.
        private val rewardPageUrl: String = "gw/reward/reward_page"

        // Relative path with no leading slash, returned unchanged by getCouponsPageUrl.
        private val couponsPageUrl: String = "gw/gamification/trivia/coupons/page-details"

        fun getRewardPageUrl(): String {
            return rewardPageUrl
        }

        fun getCouponsPageUrl(): String {
            return couponsPageUrl
        }

        // The registry's tag for commonsKitTag is used when non-null, otherwise commonsKitTag
        // itself; the result is nullable, so callers must handle a missing service.
        fun createService(commonsKitTag: String): RewardsAPIService? {
            return RetrofitHelper.getService(RewardsAPIService::class.java, CommonsHandlerRegistry.getNetworkTag(commonsKitTag) ?: commonsKitTag)
        }
    }

}
