/*
 * Builds a MediaOverlay by hand from a JSON object. The id and type are read as strings. Each
 * nested object (expanded and collapsed data, the expand, mute and dismiss buttons, and the
 * tracking list) is parsed with GsonProvider's instance. The overlay content comes from
 * parseMedia, which reads the key whose name equals the "type" value. A missing key gives null for
 * that field rather than an error, because Gson's fromJson returns null for a null element.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CollapsedData
import com.elsavo.app.v2.beans.ExpandedData
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.media.Media
import java.lang.reflect.Type

class MediaOverlayViewJsonDeserializer : JsonDeserializer<MediaOverlay> {

    /**
     * Subclassing TypeToken keeps the List<TrackingData> argument at runtime, so Gson builds
     * TrackingData elements instead of generic maps.
     */
    class TrackingDataListType : TypeToken<List<TrackingData>>()

    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): MediaOverlay {

        val jsonObject = jsonElement?.asJsonObject
        val gsonProvider = GsonProvider.getGson()
        val id = jsonObject?.get("id")?.asString
        val overlayType = jsonObject?.get("type")?.asString
        val expandedOverlayData = gsonProvider.fromJson(jsonObject?.get("expanded_data"), ExpandedData::class.java)
        val collapsedOverlayData = gsonProvider.fromJson(jsonObject?.get("collapsed_data"), CollapsedData::class.java)
        val buttonData = gsonProvider.fromJson(jsonObject?.get("expand_button"), ButtonData::class.java)
        val muteButtonData = gsonProvider.fromJson(jsonObject?.get("mute_button"), ButtonData::class.java)
        val dismissButtonData = gsonProvider.fromJson(jsonObject?.get("dismiss_button"), ButtonData::class.java)
        /**
         * The as? cast gives null instead of throwing when the parsed value is not a List.
         */
        val trackingDataList = gsonProvider.fromJson<Any?>(jsonObject?.get("tracking_data"), TrackingDataListType().type) as? List<TrackingData>

        val mediaOverlay = MediaOverlay(
            id = id,
            overlayType = overlayType,
            overlayData = parseMedia(jsonElement?.asJsonObject, overlayType),
            collapsedOverlayData = collapsedOverlayData,
            expandedOverlayData = expandedOverlayData,
            expandButtonData = buttonData,
            dismissButtonData = dismissButtonData,
            muteButtonData = muteButtonData
        )

        /**
         * The tracking list is set as a property after construction, not passed to the
         * constructor.
         */
        mediaOverlay.trackingDataList = trackingDataList

        return mediaOverlay
    }

    // Parses the object stored under the key named by the overlay type
    private fun parseMedia(jsonObject: JsonObject?, overlayType: String?): Any? {
        // Example: with "type":"media", the value under the "media" key is parsed as Media. Any
        // other type, or no type at all, gives null overlay data.
        return if(overlayType != null) {
            val mediaElement = jsonObject?.get(overlayType)
            val mediaClass = when (overlayType) {
                "media" -> Media::class.java
                else -> null
            } ?: return null
            // This uses AtomicLibInit's Gson rather than GsonProvider's. If that call returns
            // null, the overlay data is null.
            AtomicLibInit.getGson()?.fromJson(mediaElement, mediaClass)
        }
        else null
    }
}
