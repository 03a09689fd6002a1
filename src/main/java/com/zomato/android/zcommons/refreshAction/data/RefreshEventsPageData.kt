/*
 * Carries a post body for an events page refresh; it does not implement Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshEventsPageData(
    @SerializedName("post_body")

    @Expose
    val postBody: String? = null
)
