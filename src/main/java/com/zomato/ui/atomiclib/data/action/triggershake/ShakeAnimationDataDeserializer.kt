/*
 * Turns a JSON object into ShakeAnimationData for Gson, which reaches this class through the
 * @JsonAdapter on ShakeAnimationData. It reads the "type" string, maps it to a concrete payload
 * class, and parses the payload with the shared Gson instance from AtomicLibInit. Only
 * "shake_type_1" maps to a class. Any other or missing type gives a null payload, while the type
 * string is still kept.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class ShakeAnimationDataDeserializer : JsonDeserializer<TriggerShakeAnimationActionData.ShakeAnimationData> {

    /**
     * A null json gives ShakeAnimationData(null, null), while a non-object element makes
     * asJsonObject throw.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TriggerShakeAnimationActionData.ShakeAnimationData {
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")
        val data = deserializeShakeData(jsonObject, type?.asString)
        return TriggerShakeAnimationActionData.ShakeAnimationData(type?.asString, data)
    }
    /**
     * The subclass is needed because TypeToken's constructor is protected; its type resolves to
     * ShakeAnimationType1Data.
     */
    private class ShakeAnimationType1TypeToken : TypeToken<ShakeAnimationType1Data>()

    /**
     * The match is exact and case-sensitive, so each new payload class needs its own branch here.
     */
    private fun resolveType(type: String): Type? = when (type) {
        "shake_type_1" -> ShakeAnimationType1TypeToken().type
        else -> null
    }

    // Payload is read from the key named by the type, falling back to "data".
    private fun deserializeShakeData(obj: JsonObject?, type: String?): BaseShakeAnimationData? = type?.run {
        // A null type ends the outer run early, so the whole function returns null.
        val payloadType = resolveType(type)
        // For example, {"type":"shake_type_1","data":{…}} falls back to "data". A key present with
        // a JSON null value is returned as JsonNull, so that case does not fall back.
        val data = obj?.get(type) ?: obj?.get("data")
        payloadType?.run {
            // The result is null if the type is unknown, the gson instance is null, or both keys
            // are absent.
            return@run AtomicLibInit.instance.gson?.fromJson<BaseShakeAnimationData>(data, payloadType)
        }
    }
}
