package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One query param that a page is opened with.
 */
data class QueryParamItem(
    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("value") val value: String? = null
) : Serializable
