package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads chat JSON with the chat's Gson. A missing key or a JSON null gives null.
 */
object JsonUtils {

    fun <T> fromJson(element: JsonElement?, type: Type): T? {
        if (element == null || element.isJsonNull) return null
        return GsonHolder.gson.fromJson<T>(element, type)
    }

    fun <T> fromJson(element: JsonElement?, clazz: Class<T>?): T? {
        if (clazz == null) return null
        return fromJson<T>(element, clazz as Type)
    }

    fun parseElement(element: JsonElement?, type: Type): Any? = fromJson<Any>(element, type)

    fun <T> parseField(jsonObject: JsonObject?, key: String, clazz: Class<T>?): T? =
        fromJson(jsonObject?.get(key), clazz)

    fun <T> readField(jsonObject: JsonObject?, key: String, clazz: Class<T>?): T? = parseField(jsonObject, key, clazz)

    fun <T> getValue(jsonObject: JsonObject?, key: String, clazz: Class<T>?): T? = parseField(jsonObject, key, clazz)

    fun <T> getFieldValue(jsonObject: JsonObject?, key: String, clazz: Class<T>?): T? = parseField(jsonObject, key, clazz)

    /** A copy of the map, or null for none. */
    fun parseMap(map: HashMap<String, String>?): HashMap<String, String>? = map?.let { HashMap(it) }

    fun toJson(obj: Any?): String? = obj?.let { GsonHolder.gson.toJson(it) }

    /** A map's entries as strings; a null key or value is left out. */
    /** A link's query as names and values (the first value of a repeated name); null for a link without one. */
    fun getQueryParams(uri: android.net.Uri): HashMap<String, String>? {
        val names = uri.takeIf { it.isHierarchical }?.queryParameterNames?.takeIf { it.isNotEmpty() } ?: return null
        return names.associateWithTo(HashMap()) { uri.getQueryParameter(it).orEmpty() }
    }

    fun toStringHashMap(map: HashMap<*, *>?): HashMap<String, String> {
        val result = HashMap<String, String>()
        map?.forEach { (key, value) -> if (key != null && value != null) result[key.toString()] = value.toString() }
        return result
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            GsonHolder.gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }
}
