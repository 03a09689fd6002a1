/*
 * Gson model for one section of the location screen, whose payload shape depends on its "type"
 * string. A custom deserializer replaces reflective parsing. It reads "type", chooses a target
 * Type for it, and parses the JSON stored under the key with the same name as the type value. For
 * example, {"type":"saved_addresses","saved_addresses":{...}} yields sectionData as a
 * SavedAddressData. Any other type leaves sectionData null, and the deserializer never sets
 * sectionHeaderTitle.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.utils.ErrorLogger
import com.zomato.commons.network.BaseGsonParser
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(LocationSectionData.LocationSectionDeserializer::class)
data class LocationSectionData (
    @Expose @SerializedName(value = "type") val type: String? = null,
    val sectionData: Any? = null, // Parsed payload of the section, e.g. SavedAddressData for "saved_addresses"; typed as Any because it is filled by the JsonDeserializer below.
    val sectionHeaderTitle: String? = null
) : Serializable
{
    companion object {}

    class LocationSectionDeserializer() : JsonDeserializer<LocationSectionData>
    {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocationSectionData {

            // asJsonObject throws IllegalStateException if the section JSON is an array or a
            // primitive.
            val runtimeTypeContainingJsonObject: JsonObject? = json?.asJsonObject
            // A missing "type" key gives null, but a JSON null value makes asString throw.
            val sectionType: String? = runtimeTypeContainingJsonObject?.get("type")?.asString
            val sectionData: Any? = parseSectionData(runtimeTypeContainingJsonObject, sectionType)

            return LocationSectionData(
                    type = sectionType,
                    sectionData = sectionData
                )

            }

            /**
             * This subclass captures SavedAddressData as a reflective Type for Gson's fromJson.
             */
            private class SavedAddressListToken : TypeToken<SavedAddressData>() {}

            private fun parseSectionData(runtimeTypeContainingJsonObject: JsonObject?, sectionType: String?): Any? {

                // Lowercasing with Locale.ROOT makes "SAVED_ADDRESSES" match on any device locale.
                // The payload lookup below still uses the original spelling.
                val sectionTypeToken: Type? = when (sectionType?.lowercase(Locale.ROOT)) {

                    "saved_addresses" -> SavedAddressListToken().type


                    else -> null // We aren't supporting any other type than saved_addresses atm
                }

                // For an unknown or null type, the result keeps type but has sectionData null.
                if (sectionTypeToken == null) {

                    return null} // We aren't supporting any other type than saved_addresses atm

                // The payload key is the unlowercased type value. For type "Saved_Addresses", the
                // data is read from the key "Saved_Addresses".
                val sectionDataJsonElement: JsonElement? = runtimeTypeContainingJsonObject?.get(sectionType)

                // Gson's fromJson returns null when the element is null, which happens when the
                // payload key is absent.
                val parsedLocationSectionData: Any? = BaseGsonParser.getGson(ErrorLogger.getParserKey()).fromJson<Any>(sectionDataJsonElement, sectionTypeToken)

                return parsedLocationSectionData ?: null
            }
        }

    }
