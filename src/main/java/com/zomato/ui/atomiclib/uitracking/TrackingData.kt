/*
 * Describes one tracking entry: a table name, a payload string and an EventNames mapping from
 * event type to event name. Gson reads EventNames through EventNamesDeserializer, which puts the
 * impression, tap and served keys into their own fields and gathers every other key into
 * otherEventNames. getNameForType later looks names up by those same type strings, so lookups
 * match what the deserializer stored.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type
import java.util.HashMap

data class TrackingData(
    @SerializedName("table_name")
    @Expose
    val tableName: String? = null,

    @SerializedName("payload")
    @Expose
    var commonPayload: String? = null,

    @SerializedName("event_names")
    @Expose
    val eventNames: EventNames? = null
) : Serializable {
    /**
     * The annotation makes Gson use EventNamesDeserializer wherever this type is read, so the
     * field annotations below do not drive deserialization.
     */
    @JsonAdapter(EventNamesDeserializer::class)
    class EventNames(
        @SerializedName("tap")
        @Expose
        var tap: String? = null,

        @SerializedName("impression")
        @Expose
        var impression: String? = null,

        @SerializedName("served")
        @Expose
        var served: String? = null,

        var otherEventNames: MutableMap<String, String>? = null
    ) : Serializable {
        companion object {}

        /**
         * Example: after reading {"tap":"open","click":"c1"}, "tap" gives "open" and "click" gives
         * "c1" from otherEventNames. The three known types return their field even when it is null
         * and never consult the map, and an unknown type gives null when the map is absent.
         */
        fun getNameForType(type: String): String? {
            when (type) {
                "impression" -> return impression
                "tap" -> return tap
                "served" -> return served
            }
            return otherEventNames?.get(type)
        }
    }

    internal class EventNamesDeserializer : JsonDeserializer<EventNames> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): EventNames {
            // A null element yields an EventNames with every field null, while an element that is
            // not a JSON object makes asJsonObject throw.
            val jsonObject = json?.asJsonObject
            val eventNames = EventNames()
            // Known event types go to their own fields; any other key is kept in otherEventNames.
            jsonObject?.entrySet()?.forEach {
                val key = it.key ?: return@forEach
                when (key) {
                    "impression" ->
                        eventNames.impression = it.value?.asString
                    "tap" ->
                        eventNames.tap = it.value?.asString
                    "served" ->
                        eventNames.served = it.value?.asString
                    else -> {
                        // The map is created lazily on the first unknown key, so it stays null
                        // when the JSON holds only known keys.
                        if (eventNames.otherEventNames == null) eventNames.otherEventNames =
                            HashMap()
                        eventNames.otherEventNames!!.put(it.key, it.value.asString)
                    }
                }
            }
            return eventNames
        }
    }
}
