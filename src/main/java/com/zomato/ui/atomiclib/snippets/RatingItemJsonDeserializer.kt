/*
 * Turns a rating item JSON object into RatingSnippetItemData by reading its "type" string and then
 * parsing the child object stored under a key with that same name. The companion maps each type
 * string to the Serializable class used for that parse, which runs through the shared Gson from
 * AtomicLibInit. For example, {"type": "stars", "stars": {…}} yields type "stars" with a
 * RatingData built from the inner object.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<RatingSnippetItemData> {

    /**
     * Returns null when the type is null, has no class in classForType, or the shared Gson is
     * null; a missing child key gives a null element, which Gson turns into null.
     */
    private fun parseRatingData(obj: JsonObject?, type: String?): Serializable? {
        var ratingDataItem: Serializable? = null
        if (type != null) {
            val elem: JsonElement? = obj?.get(type)
            val clz: Class<out Serializable>? = classForType(type) ?: return null
            val gson = AtomicLibInit.instance.gson
            if (gson != null) {
                ratingDataItem = gson.fromJson(elem, clz) as Serializable?
            }
        }
        return ratingDataItem
    }

    /**
     * A null input gives an item with a null type and null data; a non-object input makes
     * asJsonObject throw.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RatingSnippetItemData {
        var jsonObject: JsonObject? = null
        val typeElement = json?.asJsonObject?.let {
            it.get("type")
        }
        jsonObject = json?.asJsonObject
        return RatingSnippetItemData(typeElement?.asString?.let { it },
            parseRatingData(jsonObject?.let { it },typeElement?.asString?.let{it } ?: null))
    }

    companion object RatingTypeResolver {
        /**
         * Both solo_star variants share StarRatingData; any other unlisted string returns null,
         * which leaves the item's data null.
         */
        fun classForType(type: String): Class<out Serializable>? {
            return when (type) {
                "tag" -> TagData::class.java
                "progress_bar" -> ProgressBarRatingData::class.java
                "stars" -> RatingData::class.java
                "text" -> TextRatingItemData::class.java
                "block" -> BlockRatingItemData::class.java
                "bar" -> BarRatingData::class.java
                "toggle_rating" -> ToggleRatingData::class.java
                "tag_v2" -> V2TagRatingData::class.java
                "tag_v3" -> V3TagRatingData::class.java
                "tag_v4" -> V4RatingData::class.java
                "solo_star", "solo_star_v2" -> StarRatingData::class.java
                else -> null
            }
        }
    }
}
