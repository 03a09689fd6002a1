/*
 * Builds an AskPermissionAction from a JSON object in two steps. It first reads permission_type as
 * a string, then uses that value both to choose the payload's target type and as the key the
 * payload is stored under.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class AskPermissionDeserializer : JsonDeserializer<AskPermissionAction> {

    private class ResultActionTypeToken : TypeToken<ResultActionData>()

    private fun parseData(obj: JsonObject?, permissionType: String?): Any? {
        /**
         * Only push_notification maps to a type, ResultActionData; any other or null permission
         * type yields null data.
         */
        val type = when(permissionType) {
            "push_notification" -> ResultActionTypeToken().type
            else -> null
        }
        type ?: return null

        /**
         * Reads the object under the key named by the type itself, so push_notification reads
         * obj["push_notification"]; a null shared Gson gives null.
         */
        return AtomicLibInit.instance.gson?.fromJson(obj?.get(permissionType), type)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AskPermissionAction {
        val obj = json?.asJsonObject

        val permissionType: String? =
            AtomicLibInit.instance
                .gson
                ?.fromJson(obj?.get("permission_type"), String::class.java)

        return AskPermissionAction(permissionType, parseData(obj, permissionType))
    }
}
