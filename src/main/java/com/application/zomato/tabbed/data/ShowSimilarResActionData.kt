/*
 * Extends ApiCallActionData with a secondary click action, a rail-type flag and minimum and
 * maximum per-session show counts, all parsed from JSON.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The counts are nullable Ints, so an absent key stays null instead of becoming 0.
 */
data class ShowSimilarResActionData(
    @SerializedName("secondary_click_action")
    @Expose
    val secondaryClickAction: ActionItemData? = null,
    @SerializedName("min_session_show_count")
    @Expose
    val minSessionShowCount: Int? = null,
    @SerializedName("is_rail_type_bounce_back")
    @Expose
    val isRailTypeBounceBack: Boolean? = null,
    @SerializedName("max_session_show_count")
    @Expose
    val maxSessionShowCount: Int? = null,
) : ApiCallActionData()
