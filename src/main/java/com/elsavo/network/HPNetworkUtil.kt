package com.elsavo.network

import app.networking.BaseUrlHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HPNetworkUtil {

    companion object {
        private val apiGson = Gson()

        /** The Gson that reads and writes API bodies; callers use both names. */
        val gson: Gson
            @JvmName("gson") get() = apiGson

        fun getGson(): Gson = apiGson

        val parser: Gson
            @JvmName("parser") get() = apiGson

        /** The fields of [obj] as the API's Gson writes them (nulls left out), as a map. */
        fun toMap(obj: Any?): HashMap<String, Any> =
            apiGson.fromJson(apiGson.toJson(obj), object : TypeToken<HashMap<String, Any>>() {}.type) ?: hashMapOf()

        /** The app's base URL, from the "network_info" setting (BaseUrlHolder). */
        fun getBaseUrl(): String = BaseUrlHolder.baseUrl!!
    }
}
