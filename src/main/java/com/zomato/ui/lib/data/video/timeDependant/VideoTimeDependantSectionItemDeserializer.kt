/*
 * Turns one JSON item into the matching VideoTimeDependantSectionItem subclass by reading its
 * "type" string. TITLE_DESCRIPTION_BUTTON, SIMILAR_RES_LIST and ORDER_ITEM_ACTION_ACTIVE map to
 * three models through TypeTokens. The shared Gson from AtomicLibInit then parses the whole object
 * into that class. Non-objects, objects without "type" and unknown types all give null.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class VideoTimeDependantSectionItemDeserializer : JsonDeserializer<VideoTimeDependantSectionItem?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): VideoTimeDependantSectionItem? {
        if (json is JsonObject) {
            // The concrete item class is chosen by the "type" field
            if (json.has("type")) {
                // The match is exact and case-sensitive, so "title_description_button" falls to
                // else and returns null. A "type" given as a JSON object makes getAsString throw
                // instead of returning null.
                return AtomicLibInit.instance.gson?.fromJson(
                    json,
                    when (json.get("type").getAsString()) {
                        "TITLE_DESCRIPTION_BUTTON" -> TitleDescriptionButtonToken().type
                        "SIMILAR_RES_LIST" -> RestaurantModelToken().type
                        "ORDER_ITEM_ACTION_ACTIVE" -> StickyCtaToken().type
                        else -> return null
                    },
                ) as VideoTimeDependantSectionItem?
            }
        }

        // Reached for non-object input, including JSON null, or when "type" is absent.
        return null
    }

    private class TitleDescriptionButtonToken : TypeToken<MediaSectionTitleDescriptionButtonModel>()

    private class RestaurantModelToken : TypeToken<MediaSectionRestaurantModel>()

    private class StickyCtaToken : TypeToken<StickyCtaData>()
}
