/*
 * Holds top-of-tab options from JSON: a nullable flag under should_align_with_profile_container
 * and an optional list of LocationPillData under right_pills, which is the only reassignable
 * field.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.data.LocationPillData
import java.io.Serializable

data class TabTopData(
    @Expose
    @SerializedName("should_align_with_profile_container")
    private val shouldAlignWithProfileIcon: Boolean? = null ,
    @Expose
    @SerializedName("right_pills")
    private var rightPills: List<LocationPillData>? = null

) : Serializable
