package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity.RewardType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Fetches a rewards page of scratch cards, from the endpoint of its reward type, with the screen's
 * params as the body and the query. A failed request throws; a page with no body gives null.
 */
class ReferralScratchCardRepository(private val service: RewardsAPIService?) {

    suspend fun fetchCards(type: RewardType, params: Map<*, *>?): ReferralScratchCardDataWrapper? {
        val body = HashMap<String, Any>()
        params?.forEach { (key, value) -> if (key != null && value != null) body[key.toString()] = value }
        val query = HashMap<String, String>()
        body.forEach { (key, value) -> query[key] = value.toString() }
        return when (type) {
            RewardType.LOYALTY_REWARDS -> service?.fetchLoyaltyRewards(body)
            RewardType.NU_REWARDS -> service?.fetchNuRewards(query, JSONObject(body as Map<*, *>).toString().toRequestBody("application/json".toMediaType()))
            RewardType.ZPL_REWARDS -> service?.fetchZplRewards(body, query)
            RewardType.RESTAURANT_REWARDS -> service?.fetchRestaurantRewards(RewardsAPIService.getRewardPageUrl(), query)
            RewardType.TRIVIA -> service?.fetchTriviaRewards(RewardsAPIService.getCouponsPageUrl(), HashMap<String, Any>(query))
            RewardType.GENERIC_REWARDS, RewardType.ZPAY_REWARDS -> service?.getRewardPageResponse(body, query)?.body()
        }
    }
}
