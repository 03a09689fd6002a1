package com.elsavo.app.hpuikit.utilities

import app.text.HPMap
import com.google.gson.JsonObject
import com.zomato.android.zcommons.utils.GsonProvider

/**
 * The kit's JSON helpers: action data, tracking params and API replies travel between screens as
 * JSON text, written with the app's one Gson (GsonProvider).
 */
object JsonUtils {

    /** The value as JSON text; null stays null. */
    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { GsonProvider.gson.toJson(it) }

    /** A copy of the text, made through a JSON round trip; null stays null. */
    @JvmStatic
    fun copyString(value: String?): String? =
        value?.let { GsonProvider.gson.fromJson(GsonProvider.gson.toJson(it), String::class.java) }

    /** A JSON object holding the pairs; a pair whose value is null is left out. */
    @JvmStatic
    fun toJsonObject(vararg pairs: Pair<String, Any?>): JsonObject {
        val json = JsonObject()
        pairs.forEach { (key, value) ->
            if (value != null) json.add(key, GsonProvider.gson.toJsonTree(value))
        }
        return json
    }

    /** The screens' parameter map, holding the pairs in their order. */
    @JvmStatic
    fun hpMapOf(vararg pairs: Pair<String, Any?>): HPMap = HPMap(linkedMapOf(*pairs))

    /** Puts every entry of source into target; an entry of source wins over target's. */
    @JvmStatic
    fun putAll(target: HPMap, source: HPMap) {
        target.map.putAll(source.map)
    }
}
