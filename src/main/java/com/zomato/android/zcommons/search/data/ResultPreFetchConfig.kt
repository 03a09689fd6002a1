/*
 * Carries Gson-parsed prefetch settings: a disable flag, a time-to-live, next and previous counts
 * for edge and middle tabs, a list of forced IDs and a fallback click action.
 */
package com.zomato.android.zcommons.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The ttl and both counts default to 0, not null. A missing key therefore yields 0, while an
 * explicit JSON null still yields null. The class gets its Serializable-like behaviour, if any,
 * through BaseTrackingData rather than by declaring it.
 */
@Keep
data class ResultPreFetchConfig(

    @Expose
    @SerializedName("should_disable_prefetching")
    private val shouldDisablePrefetching: Boolean? = null,

    @Expose
    @SerializedName("ttl")
    private val resultTtl: Long? = 0,

    @Expose
    @SerializedName("edge_tab_next_prefetch_count")
    private val edgeTabPrefetchCount: Int? = 0,

    @Expose
    @SerializedName("mid_tab_prev_next_prefetch_count")
    private val midTabPrefetchCount: Int? = 0,

    @Expose
    @SerializedName("force_prefetch_ids")
    private val forcedPreFetchIds: List<String>? = null,

    @Expose
    @SerializedName("fallback_click_action")
    private val fallbackClickAction: ActionItemData? = null

) : BaseTrackingData()
