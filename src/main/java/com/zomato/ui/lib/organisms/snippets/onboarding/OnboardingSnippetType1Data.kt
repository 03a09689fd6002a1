/*
 * Models one onboarding item whose shared fields (title, subtitle, background colour, click
 * action, type) sit at the top level of its JSON, beside one type-specific config object. The
 * attached deserializer reads each shared field through the library's Gson instance. It then uses
 * the "type" string both to pick a target class and as the key of the nested object it parses into
 * configData. Unknown or missing types leave configData null.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.lang.reflect.Type

/**
 * Routes every Gson parse of this class through the nested deserializer below.
 */
@JsonAdapter(OnboardingSnippetType1Data.OnboardingSnippetType1JsonDeserializer::class)
data class OnboardingSnippetType1Data(
    @Expose @SerializedName(value = "id") val id: String? = null,
    @Expose @SerializedName(value = "bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName(value = "title") val title: TextData? = null,
    @Expose @SerializedName(value = "subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName(value = "type") val type: String? = null,
    val configData: Any? = null,
    @Expose @SerializedName(value = "click_action") val clickAction : ActionItemData? = null,
    ) : RecyclerItemData, RvHelperMarker {

        companion object {}

        class OnboardingSnippetType1JsonDeserializer : JsonDeserializer<OnboardingSnippetType1Data> {

            // Parses the type-specific config stored under the key named by the snippet type.
            private fun deserializeConfigData(jsonObject: JsonObject?, snippetType: String?): Any? {
                // Matching ignores case, but the lookup below uses the string as given: a type of
                // "OTP" selects OTPSnippetTypeFieldsData and then reads the object stored under
                // the key "OTP".
                val type: Type? = when (snippetType?.lowercase()) {
                    "input" -> object : TypeToken<InputSnippetTypeFieldsData>() {}.type
                    "text_info" -> object : TypeToken<TextSnippetTypeFieldsData>() {}.type
                    "otp" -> object : TypeToken<OTPSnippetTypeFieldsData>() {}.type
                    else -> null
                }
                // A null or unrecognised type stops here, so configData stays null.
                if (type == null) return null
                // If getGson returns null, the result is null. A missing key passes a null
                // element, which Gson's fromJson turns into null.
                return AtomicLibInit.getGson()?.fromJson(jsonObject?.get(snippetType), type)
            }

            /**
             * id is always null here, whatever the JSON holds. A non-null json must be a JSON
             * object, because asJsonObject throws for any other kind of element. A null json
             * leaves every field null. The type string is parsed twice: once for the type field
             * and once to select the config.
             */
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ) = OnboardingSnippetType1Data(
                id = null,
                bgColor = AtomicLibInit.getGson()?.fromJson<ColorData>(json?.asJsonObject?.get("bg_color"), ColorData::class.java),
                title = AtomicLibInit.getGson()?.fromJson<TextData>(json?.asJsonObject?.get("title"), TextData::class.java),
                subtitle = AtomicLibInit.getGson()?.fromJson<TextData>(json?.asJsonObject?.get("subtitle"), TextData::class.java),
                clickAction = AtomicLibInit.getGson()?.fromJson<ActionItemData>(json?.asJsonObject?.get("click_action"), ActionItemData::class.java),
                type = AtomicLibInit.getGson()?.fromJson<String>(json?.asJsonObject?.get("type"), String::class.java),
                configData = deserializeConfigData(
                    json?.asJsonObject,
                    AtomicLibInit.getGson()?.fromJson<String>(json?.asJsonObject?.get("type"), String::class.java)
                )
            )
        }
}
