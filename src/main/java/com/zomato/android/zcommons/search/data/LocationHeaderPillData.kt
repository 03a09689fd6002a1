/*
 * Groups header location pills into a single right container, a list of right pills and a config.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three properties are private, so other code cannot read them once they are set by the
 * constructor or by Gson.
 */
data class LocationHeaderPillData(
    @SerializedName(
        "right_pill_container"
    ) @Expose private val rightPillContainer: LocationPillData? = null,
    @SerializedName("right_pills") @Expose private val rightPills: List<LocationPillData>? = null,
    @SerializedName("config") @Expose private val config: LocationHeaderPillDataConfig? = null
) : Serializable
