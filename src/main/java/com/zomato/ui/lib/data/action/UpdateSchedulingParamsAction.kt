/*
 * Builds a scheduling action whose payload type depends on its "type" string. Gson hands parsing
 * to the attached deserializer, which reads "type" and then calls parseData to pick a target type
 * and read the payload from the member named by that same string. For example,
 * {"type":"add_filter_key","add_filter_key":{"key":"x"}} yields data = UpdateKeyData(key = "x").
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(UpdateSchedulingParamsAction.UpdateSchedulingParamsActionDeserializer::class)
data class UpdateSchedulingParamsAction(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    val data: Any? = null) : Serializable {

    companion object {}

    class UpdateSchedulingParamsActionDeserializer : JsonDeserializer<UpdateSchedulingParamsAction> {
        class AddFilterKeyTypeToken : TypeToken<UpdateKeyData>()

        class RemoveFilterKeyTypeToken : TypeToken<UpdateKeyData>()


        private fun parseData(jsonObject: JsonObject?, type: String?): Any? {
            /**
             * Case is ignored through Locale.ROOT, and both known types map to UpdateKeyData; any
             * other value, including a null type, returns null before the lookup.
             */
            val dataType = when (type?.lowercase(Locale.ROOT)) {
                "add_filter_key"-> AddFilterKeyTypeToken().getType()
                "remove_filter_key" -> RemoveFilterKeyTypeToken().getType()
                else -> null
            } ?: return null
            /**
             * The lookup uses the type string as sent, not its lowercased form.
             */
            val dataElement = jsonObject?.get(type)
            return AtomicLibInit.getGson()
                ?.fromJson<Any>(dataElement, dataType)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): UpdateSchedulingParamsAction {
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get("type")?.asString
            return UpdateSchedulingParamsAction(type, parseData(jsonObject, type))
        }
    }
}
