/*
 * Turns a separator config object into SeparatorSnippetDataType2.Config, whose data holds a typed
 * model chosen by the config's type string. deserialize reads the type and passes the object to
 * parseConfig. parseConfig maps the type to a Gson Type through resolveType, then parses the
 * matching member with the library's shared Gson instance. An unknown, missing or null type leaves
 * data null, while separatorType is still kept.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.LineAndSemiCircleSeparatorData
import com.zomato.ui.atomiclib.data.image.ZigZagSeparatorData
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.lang.reflect.Type

class SeparatorDataType2Deserializer : JsonDeserializer<SeparatorSnippetDataType2.Config> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SeparatorSnippetDataType2.Config {
        val jsonObject = json?.asJsonObject
        // A JSON null is filtered out first because asString throws on JsonNull. For example,
        // {"type": null} gives separatorType null and a Config with no data.
        val separatorType = jsonObject?.get("type")?.takeUnless { it.isJsonNull }?.asString
        val config = parseConfig(jsonObject = jsonObject, separatorType = separatorType)
        return SeparatorSnippetDataType2.Config(separatorType = separatorType, data = config)
    }

    // The separator's data is read from the member named after its type
    fun parseConfig(
        jsonObject: JsonObject?,
        separatorType: String?
    ): Any? {
        separatorType?.let { separatorType ->
            val type = resolveType(separatorType = separatorType) ?: return null
            // For {"type":"zig_zag","zig_zag":{...}}, the inner object is parsed as
            // ZigZagSeparatorData. If that member is absent, json is null and fromJson returns
            // null.
            val json: JsonElement? = jsonObject?.get(separatorType)
            // This is null before the library is set up with a Gson instance.
            return AtomicLibInit
                .gson()
                ?.fromJson<Any>(json, type)
        }
        return null
    }

    private fun resolveType(separatorType: String): Type? {
        // Only these two strings are recognised. Any other value returns null, and parseConfig
        // then stops before reading JSON.
        return when (separatorType) {
            "semi_circle" -> SemiCircleTypeToken().type
            "zig_zag" -> ZigZagTypeToken().type
            else -> null
        }
    }

    /**
     * Subclassing TypeToken keeps the target class, so its type can be handed to fromJson.
     */
    class ZigZagTypeToken : TypeToken<ZigZagSeparatorData>()
    class SemiCircleTypeToken : TypeToken<LineAndSemiCircleSeparatorData>()

}
