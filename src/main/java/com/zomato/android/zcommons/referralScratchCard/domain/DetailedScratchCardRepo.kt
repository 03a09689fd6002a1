package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData

/**
 * Fetches one scratch card's page by its id. A failed request throws; no service gives null.
 */
interface DetailedScratchCardRepo {
    suspend fun fetchScratchCard(id: Int, source: String?): DetailedScratchCardData.Container?
}

class DetailedScratchCardRepoImpl(private val service: RewardsAPIService?) : DetailedScratchCardRepo {

    override suspend fun fetchScratchCard(id: Int, source: String?): DetailedScratchCardData.Container? {
        val query = HashMap<String, String>()
        source?.let { query["source"] = it }
        return service?.fetchReward(id, query)
    }
}
