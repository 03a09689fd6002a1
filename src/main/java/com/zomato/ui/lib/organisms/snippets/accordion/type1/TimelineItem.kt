/*
 * Decodes a timeline entry whose JSON carries a type string and a payload stored under a key of
 * the same name. The adapter on the class first reads type. It then maps button, title or tag,
 * ignoring case, to ButtonData, TextData or TagData, and parses the matching key with the shared
 * Gson from AtomicLibInit. Any other type keeps the type string but leaves item null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(TimelineItem.TimelineItemDeserializer::class)
data class TimelineItem(
    @SerializedName("type") @Expose var type: String? = null,
    var item: Any? = null
) : Serializable {

    companion object {}

    class TimelineItemDeserializer : JsonDeserializer<TimelineItem> {

        private class ButtonTypeToken : TypeToken<ButtonData>()
        private class TitleTypeToken : TypeToken<TextData>()
        private class TagTypeToken: TypeToken<TagData>()

        // The payload is stored under a key named after the item's type
        private fun deserializeItemData(
            jsonObject: JsonObject?,
            type: String?
        ): Any? {

            val listTypeToken = when (type?.lowercase(Locale.ROOT)) {
                "button" -> ButtonTypeToken().type
                "title" -> TitleTypeToken().type
                "tag" -> TagTypeToken().type
                else -> return null
            }

            /**
             * The lookup key is the raw type string. So {"type":"Button","Button":{...}} yields
             * ButtonData, while a lowercase "button" key under that same type yields null.
             */
            return AtomicLibInit.getGson()?.fromJson(jsonObject?.get(type), listTypeToken)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: java.lang.reflect.Type?,
            context: JsonDeserializationContext?
        ): TimelineItem {

            // A null json gives an entry with a null type and a null item, while an element that
            // is not an object throws from asJsonObject.
            val jsonObject = json?.asJsonObject
            val jsonType = jsonObject?.get("type")
            val itemDataType = AtomicLibInit.getGson()?.fromJson(jsonType, String::class.java)

            return TimelineItem(
                type = itemDataType,
                item = deserializeItemData(jsonObject, itemDataType)
            )
        }
    }
}
