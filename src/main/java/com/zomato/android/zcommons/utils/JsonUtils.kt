package com.zomato.android.zcommons.utils

/** JSON helpers of the commons kit. */
object JsonUtils {

    /** The JSON object [json] as a mutable map; empty for null, blank or unreadable JSON. */
    @JvmStatic
    fun jsonToMap(json: String?, tag: String?): MutableMap<String, Any?> = ActivityUtils2.getMapFromJson(json)
}
