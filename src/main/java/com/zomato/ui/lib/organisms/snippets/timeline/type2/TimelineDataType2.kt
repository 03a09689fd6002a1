/*
 * Holds the data for a timeline snippet that wraps a TimelineDataType2 header, footer and
 * TimelineDataType1 content with collapse state, background, corner radii, border, spacing and a
 * bottom separator. The JSON keys come from the @SerializedName fields. The other fields keep
 * their defaults unless set in code. Impression tracking is a one-shot flag: shouldTrack reports
 * true until trackImpression runs, and after that it reports false for the life of the instance.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.TrackableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson can fill in the defaults for keys that are absent (not collapsible, expanded). A key sent
 * as explicit null still stores null in isCollapsible or isExpanded, so readers must handle null
 * as well as true and false.
 */
data class TimelineDataType2(

    @Expose
    @SerializedName("is_collapsible")
    private var isCollapsible: Boolean? = false,

    @Expose
    @SerializedName("is_expanded")
    private var isExpanded: Boolean? = true,

    @Expose
    @SerializedName("header")
    private val header: Header? = null,

    @Expose
    @SerializedName("footer")
    private val footer: FooterType2? = null,

    @Expose
    @SerializedName("content")
    private val content: TimelineDataType1? = null,

    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparatorType? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>? = null,

    private val cleverTapTrackingDataList: List<TrackingData>? = null,

    private val appsFlyerTrackingDataList: List<TrackingData>? = null,

    private val firebaseTrackingList: List<TrackingData>? = null,

    override var isTracked: Boolean = false,

    override var isTrackingScheduled: Boolean = false,

    private val appsEventMetaDataList: List<TrackingData>? = null,

    override var bottomRadius: Float? = null,

    override var topRadius: Float? = null,

    private val firestoreTrackingList: List<TrackingData>? = null,

    override var border: Border? = null,

    override val eventTrackingConfig: TrackingConfig? = null

) : CustomRecyclerViewData(16), Serializable, Trackable, BackgroundColorable, SpacingProvider, RecyclerItemData,
    RvInteractiveItem, BorderConfig, TrackableItem {

    override fun shouldTrack(): Boolean {
        // isTracked is a public var, so setting it back to false from outside makes shouldTrack
        // return true again and allows exactly one more impression.
        return !isTracked
    }

    override fun trackImpression(position: Int) {
        // The flag is set before the tracker is reached. If analyticsProvider is null, the
        // safe call skips the call silently, yet the item still counts as tracked and is never
        // retried.
        isTracked = true
        ExceptionLoggerProvider.analyticsProvider?.trackImpression(this)
    }

}
