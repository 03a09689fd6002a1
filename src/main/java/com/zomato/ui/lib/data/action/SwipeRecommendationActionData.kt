/*
 * Wraps an optional ApiCallActionData read from "page_load_data" for a swipe recommendation
 * action.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class SwipeRecommendationActionData(@Expose @SerializedName("page_load_data") private val pageLoadData: ApiCallActionData? = null):Serializable
