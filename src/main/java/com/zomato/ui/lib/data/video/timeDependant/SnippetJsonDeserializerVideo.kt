/*
 * Builds a VideoSnippetData from JSON in two passes. It first reads "layout_config" into
 * LayoutData with the shared Gson from AtomicLibInit. It then uses that layout's snippetType to
 * choose the target type for the snippet body. Only image_text_snippet_type_10 is handled, which
 * gives a SnippetItemListResponse of ImageTextSnippetDataType10. Any other or missing type leaves
 * the body null. A null input or a missing shared Gson gives null parts. A non-object input makes
 * getAsJsonObject throw.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.lang.reflect.Type

class SnippetJsonDeserializerVideo : JsonDeserializer<VideoSnippetData> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): VideoSnippetData {
        val rootJsonObject = json?.getAsJsonObject()

        val layoutJsonElement = rootJsonObject?.get("layout_config")
        // Gson returns null for a null element, so a missing "layout_config" gives null layoutData
        // and, in turn, a null snippetType.
        val layoutData = AtomicLibInit.instance.gson?.fromJson(
            layoutJsonElement,
            LayoutData::class.java,
        )

        // The layout and the body are always wrapped together, even when one or both are null.
        return VideoSnippetData(
            layoutData,
            deserializeSnippetData(json?.getAsJsonObject(), layoutData?.snippetType),
        )
    }

    private fun deserializeSnippetData(jsonObject: JsonObject?, snippetType: String?): Any? {
        // An unknown type returns null here, before the JSON body is read at all.
        val snippetsListType = when (snippetType) {
            "image_text_snippet_type_10" -> {
                (ImageTextSnippetListToken().type)
            }

            else -> null
        } ?: return null

        val jsonObjectData = jsonObject?.get("data")

        // Snippet payload sits under "data", or else under a key named after the snippet type
        val jsonElement =
            if (jsonObject == null || jsonObjectData == null) {
                // For example, with type image_text_snippet_type_10 and no "data" key, the object
                // under "image_text_snippet_type_10" is parsed.
                jsonObject?.get(snippetType)
            } else {
                jsonObjectData
            }
        return AtomicLibInit.instance.gson?.fromJson(jsonElement, snippetsListType)
    }

    /**
     * The TypeToken subclass keeps the full parameterized type, so Gson builds
     * ImageTextSnippetDataType10 items rather than untyped maps.
     */
    private class ImageTextSnippetListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
}
