package com.zomato.ui.lib.organisms.snippets.timeline

import org.json.JSONException
import org.json.JSONObject

object TimelineHelper {
    /**
     * The top-level members of a JSON object text; a missing or malformed text gives an empty map.
     */
    @JvmStatic
    fun jsonToMap(json: String?): MutableMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        if (json.isNullOrBlank()) return map
        try {
            val obj = JSONObject(json)
            obj.keys().forEach { key -> map[key] = obj.opt(key) }
        } catch (e: JSONException) {
            map.clear()
        }
        return map
    }
}
