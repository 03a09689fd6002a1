package com.elsavo.app.v2.utilities

import com.elsavo.network.HPNetworkUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * The value as a Gson JSON object: JSON text and an org.json object are read from their text, a
 * bean is turned into the tree of its serialized fields. Null, or a value that is no JSON object,
 * gives null.
 */
fun toJsonObject(value: Any?): JsonObject? {
    val tree = when (value) {
        null -> return null
        is JsonObject -> value
        is String, is JSONObject -> JsonParser.parseString(value.toString())
        else -> HPNetworkUtil.gson.toJsonTree(value)
    }
    return if (tree.isJsonObject) tree.asJsonObject else null
}

@JvmName("asJsonObjectTree")
fun Any.toJsonObject(): JsonObject? = toJsonObject(this)
