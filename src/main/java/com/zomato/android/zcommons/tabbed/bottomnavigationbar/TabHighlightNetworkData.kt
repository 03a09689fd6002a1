package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * [TabHighlightNetworkData] is used to highlight a certain tab from the API
 * @param [highlightType] - Type of the tab to be highlighted
 * @param [tag] - Tag UI to be displayed on the tab
 * @param [highlightConfig] - behaviour params for the highlight of the tab
 */
data class TabHighlightNetworkData(
    @SerializedName("type") @Expose private val highlightType: String? = null,
    @SerializedName("tag") @Expose private val tag: TagData? = null,
    @SerializedName("config") @Expose private val highlightConfig: TabHighlightConfig? = null,
) : Serializable {

    /**
     * An empty companion still lets companion extension functions be declared on this type. Every
     * field defaults to null, so Kotlin emits a no-arg constructor. Gson uses it, and any key
     * missing from the JSON stays null.
     */
    companion object {}

    /**
     * [TabHighlightConfig] is used to configure the behaviour of the tab highlight
     * @param [maxImpressions] - Max number of impressions for which the tab is highlighted
     * @param [maxTaps] - Max number of taps until which the highlight of the tab is retained
     */
    data class TabHighlightConfig(
        @SerializedName("max_impression_count") @Expose private val maxImpressions: Int? = null,
        @SerializedName("max_tap_count") @Expose private val maxTaps: Int? = null,
    ) : Serializable
}
