/*
 * Holds one nullable res id read from the res_id key; an absent key leaves it null.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantPageRefreshData(
    @SerializedName("res_id")

    @Expose
    val resId: String? = null) : Serializable
