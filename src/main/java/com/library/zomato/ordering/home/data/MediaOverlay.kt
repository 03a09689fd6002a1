package com.library.zomato.ordering.home.data

import com.elsavo.app.v2.beans.CollapsedData
import com.elsavo.app.v2.beans.ExpandedData
import com.google.gson.annotations.JsonAdapter
import com.zomato.android.zcommons.tabbed.data.MediaOverlayViewJsonDeserializer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * A media overlay (the "pip" floating view): overlayData holds the object under the key named by
 * overlayType, so Gson reads it only through MediaOverlayViewJsonDeserializer.
 */
@JsonAdapter(MediaOverlayViewJsonDeserializer::class)
data class MediaOverlay(
    val id: String? = null,
    val overlayType: String? = null,
    val overlayData: Any? = null,
    val collapsedOverlayData: CollapsedData? = null,
    val expandedOverlayData: ExpandedData? = null,
    val expandButtonData: ButtonData? = null,
    val dismissButtonData: ButtonData? = null,
    val muteButtonData: ButtonData? = null
) : Serializable {
    var trackingDataList: List<TrackingData>? = null
}
