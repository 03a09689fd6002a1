/*
 * Serializable, Gson-mapped parameters for a search refresh request: post body, postback params,
 * page type, request type and two flags.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both flags are nullable Booleans, so a missing JSON key leaves them null rather than false.
 */
data class SearchRefreshData(
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams : String? = null,
    @Expose @SerializedName("page_type") val pageType: String? = null,
    @Expose @SerializedName("should_refresh_home") val shouldRefreshHome: Boolean? = null,
    @Expose @SerializedName("request_type") val requestType : String? = null,
    @Expose @SerializedName("should_add_postback_params")
    val shouldAddPostbackParams : Boolean? = null
) : Serializable
