package com.zomato.commons.network

import com.google.gson.Gson
import com.zomato.commons.network.utils.ParserType

/**
 * The Gson each kit parses with, kept under the kit's parser tag; a tag that has none registered
 * parses with a plain Gson.
 */
object BaseGsonParser {
    private val plainGson by lazy { Gson() }
    private val gsons = HashMap<String, Gson>()

    @JvmStatic
    fun register(tag: String, gson: Gson) {
        synchronized(gsons) { gsons[tag] = gson }
    }

    @JvmStatic
    fun getGson(tag: String?): Gson = tag?.let { synchronized(gsons) { gsons[it] } } ?: plainGson

    @JvmStatic
    fun getGson(type: ParserType, tag: String?): Gson = getGson(tag)

    @JvmStatic
    fun toJson(value: Any?, tag: String?): String = getGson(tag).toJson(value)

    @JvmStatic
    fun serialize(value: Any?, tag: String?): String = toJson(value, tag)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>, tag: String?): T? = getGson(tag).fromJson(json, type)
}
