/*
 * Builds AddressTemplateTopSnippetData from a JSON object: id and type are read as strings, and
 * the payload is parsed only for known types.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class AddressTemplateTopSnippetDataDeserializer: JsonDeserializer<AddressTemplateTopSnippetData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AddressTemplateTopSnippetData {
        // A null element yields an object with every field null, while a non-object element makes
        // asJsonObject throw.
        val jsonObject: JsonObject? = json?.asJsonObject
        val type = jsonObject?.get("type")?.asString
        val id = jsonObject?.get("id")?.asString
        val data: Any? = deserializeSnippetData(jsonObject, type)
        return AddressTemplateTopSnippetData(id, type, data)
    }

    companion object {

        private const val CONTACT_DETAILS_KEY = "location_contact_details"

        // Snippet data is stored under a key equal to the snippet type
        private fun deserializeSnippetData(jsonObject: JsonObject?, type: String?): Any? {
            return when(type) {
                // Only location_contact_details is parsed, from the member named after the type,
                // into LocationContactDetails; for
                // {"type":"location_contact_details","location_contact_details":{...}} that inner
                // object becomes data. Other types, or a missing shared Gson, leave data null.
                CONTACT_DETAILS_KEY -> AtomicLibInit.gson?.fromJson(jsonObject?.get(type), getClass(type))
                else -> null

            }


        }

        private fun getClass(type: String?): Class<*>? {
            return when(type) {
                CONTACT_DETAILS_KEY -> LocationContactDetails::class.java
                else -> null
            }
        }

    }


}
