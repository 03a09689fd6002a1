/*
 * Models a cart refresh payload read from JSON by Gson. The class-level adapter sends every Gson
 * read of this type through the nested deserializer, which pulls each scalar field out by name. It
 * then picks the body class from request_body_type and parses the body with the shared
 * GsonProvider instance rather than the passed context. When the loader flag is absent or null it
 * falls back to true.
 */
package com.zomato.android.zcommons.refreshAction

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

/**
 * Gson reads this type only through RefreshGenericCartDeserializer, so field names used while
 * parsing are fixed in that deserializer.
 */
@JsonAdapter(RefreshGenericCartData.RefreshGenericCartDeserializer::class)
data class RefreshGenericCartData(
    @Expose
    @SerializedName("should_piggyback_request")
    private val piggyBackRequest: Boolean? = null,

    @Expose
    @SerializedName("form_key")
    private val formKey: String? = null,

    @Expose
    @SerializedName("form_value")
    private var formValue: String? = null,

    @Expose
    @SerializedName("request_body_type")
    private val requestBodyType: String? = null,

    @Expose
    @SerializedName("data")
    private val requestBodyData: Any? = null,

    @Expose
    @SerializedName("should_show_loader")
    private val shouldShowLoader: Boolean? = true,
) : Serializable {

    companion object {}

    /**
     * Builds the object by hand so that the untyped body can be resolved to a concrete class.
     */
    class RefreshGenericCartDeserializer :JsonDeserializer<RefreshGenericCartData> {
        // Parses the body stored under the request body type key; only "order" bodies are supported.
        private fun deserializeBodyData(jsonObject: JsonObject?, requestBodyType: String?): Any? {
            // Locale.ROOT keeps the match independent of the device locale, so "ORDER" or "Order"
            // still map to the order body.
            val requestBodyLowercase = requestBodyType?.lowercase(Locale.ROOT)
            val requestBodyClass = when(requestBodyLowercase) {
                "order" -> SelectedTicketItemsData::class.java
                else -> null
            }

            // Any unrecognised or missing type leaves the body null instead of failing the whole
            // parse.
            if(requestBodyClass == null) {
                return null
            }

            // The body is read from the key named by the original, non-lowercased type string; for
            // type "Order" it reads the "Order" key. A missing key passes null to Gson and yields
            // null.
            return GsonProvider.gson.fromJson(jsonObject?.get(requestBodyType), requestBodyClass)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): RefreshGenericCartData {
            // Gson's asJsonObject throws when the element is not a JSON object.
            val jsonObject = json?.asJsonObject
            val shouldPiggybackRequest = GsonProvider.gson.fromJson(jsonObject?.get("should_piggyback_request"), Boolean::class.javaPrimitiveType)
            // takeIf drops JsonNull values, because calling asString on JsonNull throws.
            val formKey = jsonObject?.get("form_key")?.takeIf { !it.isJsonNull }
            val formValue = jsonObject?.get("form_value")?.takeIf { !it.isJsonNull }
            val requestBodyType = jsonObject?.get("request_body_type")?.takeIf { !it.isJsonNull }
            // An absent or null flag stays null here and becomes true when the object is
            // constructed below.
            val shouldShowLoader = jsonObject?.get("should_show_loader")?.takeIf { !it.isJsonNull }?.asBoolean

            return RefreshGenericCartData(shouldPiggybackRequest, formKey?.asString, formValue?.asString, requestBodyType?.asString,
                deserializeBodyData(jsonObject, requestBodyType?.asString) ,shouldShowLoader ?: true
            )
        }

    }


    /**
     * Concrete body class for request_body_type "order".
     */
    data class SelectedTicketItemsData(
            @Expose
            @SerializedName("key")
            private val key: String? = null,
            @Expose
            @SerializedName("value")
            private var value: String? = null,
            @Expose
            @SerializedName("type")
            private val type: String? = null
    ) : Serializable {

    }
}
