/*
 * Retrofit API for story details. fetchStoryDetails posts a map body to a URL supplied on each
 * call and parses the response into ZStoriesDetailsData. Endpoints exposes only the badges
 * page-details URL.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.android.zcommons.zStories.data.ZStoriesDetailsData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ZStoriesApiService {

    companion object Endpoints {
        /**
         * Evaluated once, when the companion is initialized, so later base-URL changes are not
         * picked up.
         */
        private val pageDetailsUrl: String = "${UrlUtils.getBaseUrl()}gw/gamification/badges/page-details"
        private val feedUrl: String = "gw/stories/feed"
        private val collectionUrl: String = "gw/stories/collection"
        val badgesPageDetailsUrl: String
            get() = pageDetailsUrl
    }

    @POST
    suspend fun fetchStoryDetails(
            @Url url: String,
            @Body params: HashMap<String, @JvmSuppressWildcards Any>
    ): ZStoriesDetailsData

}
