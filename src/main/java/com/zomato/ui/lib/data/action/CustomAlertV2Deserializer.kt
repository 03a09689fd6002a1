/*
 * Builds CustomAlertV2ActionData by reading the "type" string. It then deserializes the object's
 * field named by that same string into the type that ExceptionLoggerProvider supplies for it. When
 * "type" is missing, the whole result is null. When no type is registered, or AtomicLibInit.gson
 * is null, the action keeps its type but alertData is null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import java.lang.reflect.Type

class CustomAlertV2Deserializer: JsonDeserializer<CustomAlertV2ActionData> {
    private val typeKey = "type"
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CustomAlertV2ActionData? {
        val jsonObj = json?.asJsonObject
        val type = jsonObj?.get(typeKey)?.asString
        type?.let {
            return CustomAlertV2ActionData(
                alertType = type,
                alertData = resolveAlertData(jsonObj, type)
            )
        }
        return null
    }

    fun resolveAlertData(jsonObject: JsonObject?, alertType: String?): Any? {
        alertType?.let {
            // The provider maps the alert type to the payload type, so type "x" makes the payload
            // come from jsonObject["x"], read as that type.
            val exceptionLogger = ExceptionLoggerProvider.getProvider()?.getDataType(it)
            val element = jsonObject?.get(it)
            if(exceptionLogger != null) {
                return AtomicLibInit.gson?.fromJson(element, exceptionLogger)
            }
        }
        return null
    }
}
