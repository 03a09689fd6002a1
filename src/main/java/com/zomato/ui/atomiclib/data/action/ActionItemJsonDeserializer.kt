package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.GsonProvider

import java.lang.reflect.Type

/**
 * Base class for deserializing action data.
 *
 * @param TAG The tag of the deserializer, passed on to the type lookup and tracking.
 */
open class ActionItemJsonDeserializer(private val TAG: String) : JsonDeserializer<ActionItemData> {

    // Keeps track of registered keys to avoid duplicate registrations
    private val registeredKeys: MutableSet<String> = LinkedHashSet()

    /**
     * Deserializes the given JSON element into an [ActionItemData] object.
     *
     * @param element The JSON element to be deserialized.
     * @param type The Java Type being navigated.
     * @param context The context in which the deserialization is happening.
     * @return The deserialized [ActionItemData] object.
     */
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        // Extract elements from the JSON object
        val jsonObject = element?.asJsonObject
        // A missing key or an explicit JSON null gives null here.
        val interactionId = jsonObject?.get("interaction_id")?.takeUnless { it.isJsonNull }
        val actionType = jsonObject?.get("type")?.takeUnless { it.isJsonNull }
        val deserializerType = jsonObject?.get("deserializer_type")?.takeUnless { it.isJsonNull }
        val postbackParams = jsonObject?.get("postback_params")?.takeUnless { it.isJsonNull }
        // An absent max_trigger_count falls back to Int.MAX_VALUE. Position is set to -1, not the
        // constructor's Int.MIN_VALUE.
        val maxTriggerCount = jsonObject?.get("max_trigger_count")?.takeUnless { it.isJsonNull }
        val maxTriggerCountScope = jsonObject?.get("max_trigger_count_scope")?.takeUnless { it.isJsonNull }

        // Create and return the ActionItemData object
        return ActionItemData(
            actionType?.asString,
            parseData(
                element?.asJsonObject,
                actionType?.asString,
                deserializerType?.asString
            ),
            -1,
            postbackParams?.asString,
            interactionId?.asString,
            maxTriggerCount?.asInt ?: Int.MAX_VALUE,
            maxTriggerCountScope?.asString
        )
    }

    /**
     * Parses the data from the JSON object based on the record type name and deserializer type.
     *
     * @param jsonObject The JSON object to parse.
     * @param recordTypeName The record type name.
     * @param deserializerType The deserializer type.
     * @return The parsed data.
     */
    open fun parseData(
        jsonObject: JsonObject?,
        recordTypeName: String?,
        deserializerType: String?
    ): Any? {
        var parsedData: Any? = null

        // Check if the record type name is not null
        if (recordTypeName != null) {
            // Get the type based on the record type name and deserializer type
            val type =
                GsonProvider.getType(TAG, recordTypeName, deserializerType)
            // Tracks the type name even when no Gson type is registered for it, because this runs
            // before the null check below returns.
            recordType(recordTypeName)

            // Parsing with precedence: recordTypeName, data, content
            var dataElement = jsonObject?.get(recordTypeName)
            // For type "x" with both "x" and "data" keys, the "x" value is parsed and "data" is
            // ignored.
            if (dataElement == null) {
                dataElement = jsonObject?.get("data")
                if (dataElement == null) {
                    dataElement = jsonObject?.get("content")
                }
            }

            // If type is not null, deserialize the data element
            if (type == null) {
                // For an unregistered type, the payload is null but actionType is still set on the
                // result.
                return null
            }
            val gson = GsonProvider.getGson(TAG)
            // If no key matched, dataElement is null and Gson returns null for it.
            parsedData = gson?.fromJson<Any>(dataElement, type)
        }

        return parsedData
    }

    /**
     * Reports each type name to the action tracker once per deserializer instance. Later sightings
     * are skipped because add returns false.
     */
    protected fun recordType(recordType: String?) {
        if (recordType == null) return

        // Tracker failures are logged and swallowed, so deserialization still completes.
        try {
            if (registeredKeys.add(recordType)) {
                AtomicLibInit.getProvider()?.getActionTracker()?.trackActionType(TAG, recordType)
            }
        } catch (e: Throwable) {
            AtomicLibInit.logException(e)
        }
    }
}
