/*
 * Defines the Gson-mapped model for one type-3 story page: a background colour, media, share and
 * center on/off icons, a toggle button, top and bottom containers, index tracking and a list of
 * stickers. Each sticker is decoded by StickerDeserializer, which Gson picks up through the
 * @JsonAdapter annotation on StickerData. The deserializer reads the sticker's type, pulls the
 * payload stored under that type's key, and parses both the payload and the layout with
 * GsonProvider.gson.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Unlike the type-2 page, duration defaults to null here, so a missing key leaves the page with no
 * duration of its own.
 */
class ZStoryType3Data(

    @SerializedName("id")
    @Expose private val storyId: String? = null,

    @SerializedName("bg_color")
    @Expose val bgColor: ColorData? = null,

    @SerializedName("media")
    @Expose val media: Media? = null,

    @SerializedName("duration")
    @Expose val duration: Long? = null,

    @SerializedName("share_icon")
    @Expose val shareIcon: IconData? = null,

    @SerializedName("right_toggle_button")
    @Expose val rightToggleButton: ToggleButtonData? = null,

    @SerializedName("center_on_icon")
    @Expose val centerOnIcon: IconData? = null,

    @SerializedName("center_off_icon")
    @Expose val centerOffIcon: IconData? = null,

    @SerializedName("bottom_container")
    @Expose val bottomContainer: ZStoryBottomContainer? = null,

    @SerializedName("top_container")
    @Expose val topContainer: ZStoriesTopContainer? = null,

    @SerializedName("index_tracking")
    @Expose val indexTrackingData: ActionItemData? = null,

    @SerializedName("stickers")
    @Expose val stickers: List<StickerData>? = null

) : BaseTrackingData(), Serializable {
    /**
     * storyId is private, so this getter is the only way to read the id from outside the class.
     */
    fun getId(): String? = storyId

    /**
     * Checks all twelve constructor fields in order. stickers compares element by element, and
     * StickerData does not override equals, so two lists match only when they hold the same
     * sticker instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType3Data) return false

        if (storyId != other.storyId) return false
        if (bgColor != other.bgColor) return false
        if (media != other.media) return false
        if (duration != other.duration) return false
        if (shareIcon != other.shareIcon) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (centerOnIcon != other.centerOnIcon) return false
        if (centerOffIcon != other.centerOffIcon) return false
        if (bottomContainer != other.bottomContainer) return false
        if (topContainer != other.topContainer) return false
        if (indexTrackingData != other.indexTrackingData) return false
        if (stickers != other.stickers) return false

        return true
    }

    /**
     * Combines the same twelve fields as equals with the 31 * result + hash pattern, counting null
     * as 0. This keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = storyId?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (shareIcon?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (centerOnIcon?.hashCode() ?: 0)
        result = 31 * result + (centerOffIcon?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (indexTrackingData?.hashCode() ?: 0)
        result = 31 * result + (stickers?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels bgColor as bgColorData and stickers as stickerData in the output.
     */
    override fun toString(): String {
        return "ZStoryType3Data(id=$storyId, bgColorData=$bgColor, media=$media, duration=$duration, " +
            "shareIcon=$shareIcon, rightToggleButton=$rightToggleButton, centerOnIcon=$centerOnIcon," +
            " centerOffIcon=$centerOffIcon, bottomContainer=$bottomContainer, topContainer=$topContainer," +
            " indexTrackingData=$indexTrackingData, stickerData=$stickers)"
    }

    /**
     * The annotation makes Gson send every StickerData through StickerDeserializer instead of
     * reflection. data is typed Any, but the deserializer only ever stores an ImageData in it.
     */
    @JsonAdapter(StickerDeserializer::class)
    class StickerData(private val type: String, val data: Any, val stickerLayoutData: StickerLayoutData) : Serializable {

        /**
         * Holds placement values that are parsed straight from the sticker's "layout" object; any
         * of them may be null when the key is absent.
         */
        class StickerLayoutData(
            @SerializedName("top_margin") @Expose val topMargin: Float? = null,
            @SerializedName("left_margin") @Expose val leftMargin: Float? = null,
            @SerializedName("width_percentage") @Expose val widthPercentage: Float? = null,
            @SerializedName("height_percentage") @Expose val heightPercentage: Float? = null,
            @SerializedName("rotation") @Expose val rotation: Float? = null,
        ) : Serializable

    }

    /**
     * Expects JSON shaped like {"type":"image","image":{...},"layout":{...}}, where the payload
     * key repeats the value of type.
     */
    class StickerDeserializer : JsonDeserializer<StickerData> {

        /**
         * Returns null instead of throwing for any unusable sticker. A rejected entry in a sticker
         * list therefore becomes a null element, even though the element type is non-null.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StickerData? {
            try {
                val jsonObject = json as? JsonObject ?: return null
                // asString throws if "type" is an object or an array; the catch below turns that
                // into a null result.
                val type = jsonObject.get("type")?.asString ?: return null
                val layoutData = jsonObject.get("layout") ?: return null
                // May be null when the object has no key matching the type. The fromJson call then
                // returns null and the sticker is dropped.
                val dataElement = jsonObject.get(type)
                // Only image stickers are supported
                val clazz: Class<ImageData> = (if (type == "image") ImageData::class.java else null) ?: return null
                // Parses with the shared GsonProvider instance rather than the context Gson passed
                // in.
                val gson: Gson = GsonProvider.gson
                val data = gson.fromJson(dataElement, clazz) ?: return null
                val sticker = gson.fromJson(layoutData, StickerData.StickerLayoutData::class.java) ?: return null
                return StickerData(type, data, sticker)
            } catch (e: Exception) {
                ExceptionLoggerProvider.provider.logException(e)
                return null
            }
        }

        companion object
    }
}
