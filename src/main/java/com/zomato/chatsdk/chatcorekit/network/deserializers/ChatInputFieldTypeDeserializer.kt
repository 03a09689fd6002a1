/*
 * Deserializes a chat form input field. Fixed metadata fields are read from the top-level object,
 * and the "content" element is decoded into a class chosen by the "type" string.
 * resolveInputContent maps four known types to private TypeToken subclasses. Any other type is
 * reported to AnalyticsTracker2 and leaves content null, so parsing does not stop on an
 * unsupported field.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.TextInputFieldData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type

/**
 * A plain Gson JsonDeserializer, which takes effect only where it is registered for
 * ChatInputField.
 */
class ChatInputFieldTypeDeserializer : JsonDeserializer<ChatInputField> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatInputField {

        // A non-object element makes asJsonObject throw instead of producing an empty field.
        val jsonObject: JsonObject? = json?.asJsonObject
        val type = JsonUtils.getFieldValue(jsonObject, "type", String::class.java)
        val question_id = JsonUtils.getFieldValue(jsonObject, "question_id", String::class.java)
        val title = JsonUtils.getFieldValue(jsonObject, "title", TextData::class.java)
        val error_text = JsonUtils.getFieldValue(jsonObject, "error_text", TextData::class.java)
        val mandatory_error_text = JsonUtils.getFieldValue(jsonObject, "mandatory_error_text", TextData::class.java)
        val help_text = JsonUtils.getFieldValue(jsonObject, "help_text", TextData::class.java)
        val is_optional = JsonUtils.getFieldValue(jsonObject, "is_optional", Boolean::class.javaPrimitiveType)

        // Content is read only from the "content" key; there is no fallback to a key named after
        // the type.
        val contentJson = jsonObject?.get("content")

        return ChatInputField(
            type = type,
            question_id = question_id,
            title = title,
            error_text = error_text,
            mandatory_error_text = mandatory_error_text,
            help_text = help_text,
            is_optional = is_optional,
            content = resolveInputContent(type, contentJson)
        )
    }

    private fun resolveInputContent(
        type: String?,
        contentJson: JsonElement?
    ): Any? {

        // Keys are exact strings, including the hyphenated "date-range" next to the underscored
        // "radio_button_type_5".
        val contentType: Type? = when (type) {
            "media" -> MediaInputTypeToken().type
            "text" -> TextInputTypeToken().type
            "date-range" -> DateRangeInputTypeToken().type
            "radio_button_type_5" -> RadioButton5TypeToken().type
            else -> {
                // type.toString() records the text "null" when type is null, so missing and
                // unknown types both produce this event.
                AnalyticsTracker2.trackEvent(
                    "UNSUPPORTED_INPUT_FIELD_TYPE",
                    mapOf("type" to type.toString())
                )
                null
            }
        }

        // fromJson runs only when a Type was chosen. For example, type "text" decodes content into
        // TextInputFieldData, while type "slider" yields null content plus one tracking event.
        return contentType?.let { JsonUtils.fromJson(contentJson, it) }
    }

    /*
    | TYPE TOKENS
    */

    private class MediaInputTypeToken
        : TypeToken<MediaInputFieldData>()

    private class TextInputTypeToken
        : TypeToken<TextInputFieldData>()

    private class DateRangeInputTypeToken
        : TypeToken<DateRangeInputFieldData>()

    private class RadioButton5TypeToken
        : TypeToken<ChatRadioButton5Data>()
}
