/*
 * Builds a ChatSnippetResponseData from one snippet JSON object. deserialize reads the shared
 * envelope fields (layout, type, configs, id, bubble and form data) with ActionDispatcher.gson. It
 * then lets the layout config's snippet type override the top-level type and resolves the payload.
 * parseSnippetData handles the chat-specific types it knows, and any null result falls back to the
 * inherited deserializeJson. Missing keys leave their fields null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.BubbleConfigData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatStaticListingItemSnippetResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextSnippetType3Response
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionBottomSheetComponentResponse
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.BaseSnippetJsonDeserializer

import java.lang.reflect.Type

class ChatSnippetJsonDeserializer(TAG: String) :
    BaseSnippetJsonDeserializer<ChatSnippetResponseData>(TAG) {

    /**
     * Returns null for an unknown type, a null object, a payload absent under both keys, or a null
     * ActionDispatcher.gson. Any of these makes deserialize fall back to deserializeJson.
     */
    private fun parseSnippetData(jsonObject: JsonObject?, type: String?): Any? {
        val clazz = when (type) {
            "item_selection_snippet" -> {
                ChatMultiItemSelectionSnippetData::class.java
            }
            "chat_separator" -> {
                SeparatorWithTextData::class.java
            }
            "chat_header_type_1" -> {
                BannerData2::class.java
            }
            "blank_canvas" -> {
                BlankCanvasData::class.java
            }
            "chat_static_listing_item_snippet" -> {
                ChatStaticListingItemSnippetResponse::class.java
            }
            "text_snippet_type_3" -> {
                ChatTextSnippetType3Response::class.java
            }
            "chat_generic_listing_snippet" -> {
                ChatGenericListingSnippetResponse::class.java
            }
            "itemselection_bottomsheet_component" -> {
                ItemSelectionBottomSheetComponentResponse::class.java
            }
            else -> {
                null
            }
        } // Return null if snippet type is unknown

        // Check if clazz is null to avoid unnecessary deserialization
        if (clazz == null) return null

        return jsonObject?.let {
            // The payload is read from "data" first and only then from a key named after the type.
            // For example, {"type":"blank_canvas","blank_canvas":{...}} parses the inner object as
            // BlankCanvasData, while a "data" key wins when both are present.
            val data = it.get("data") ?: it.get(type)

            data?.let {
                ActionDispatcher.gson?.fromJson(it, clazz)
            }
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ChatSnippetResponseData? {
        // asJsonObject throws if json is present but not a JSON object, such as an array or
        // string. A null json leaves every field below null.
        val jsonObject = json?.asJsonObject

        val layoutConfigElement = jsonObject?.get("layout_config")
        // Gson's fromJson returns null for a null element, so each absent key below yields a null
        // field.
        val layoutData =
            ActionDispatcher.gson?.fromJson(layoutConfigElement, LayoutData::class.java)

        val typeElement = jsonObject?.get("type")
        // This is a var because the layout config's snippet type may replace it below.
        var type =
            ActionDispatcher.gson?.fromJson(typeElement, String::class.java)

        val snippetConfigElement = jsonObject?.get("snippet_config")
        val snippetConfig =
            ActionDispatcher.gson?.fromJson(snippetConfigElement, SnippetConfig::class.java)

        val loadMoreConfigElement = jsonObject?.get("load_more_config")
        val loadMoreConfig =
            ActionDispatcher.gson?.fromJson(loadMoreConfigElement, LoadMoreConfig::class.java)

        // component_id takes precedence over id, and only one of them is used.
        val idElement = jsonObject?.get("component_id") ?: jsonObject?.get("id")
        val id =
            ActionDispatcher.gson?.fromJson(idElement, String::class.java)

        val spacingConfigElement = jsonObject?.get("spacing_config")
        val spacingConfig = ActionDispatcher.gson?.fromJson(spacingConfigElement, SpacingConfigData::class.java)

        val bubbleConfigElement = jsonObject?.get("bubble_config")
        val bubbleConfig = ActionDispatcher.gson?.fromJson(bubbleConfigElement, BubbleConfigData::class.java)

        val formDataElement = jsonObject?.get("form_data")
        // form_data is parsed as a nested ChatSnippetResponseData and is also kept raw in text
        // below.
        val formData = ActionDispatcher.gson?.fromJson(formDataElement, ChatSnippetResponseData::class.java)

        val layoutSnippetType = layoutData?.snippetType
        // A non-null layout snippet type overrides the top-level type for both parsing and the
        // stored type. For example, type "text_snippet_type_3" with a layout snippetType of
        // "chat_separator" parses as SeparatorWithTextData.
        if(layoutSnippetType != null) {
            type = layoutSnippetType
        }

        // Chat-specific types are tried first. A null result, from an unknown type or from a
        // missing payload, hands the same object and type to the inherited deserializeJson.
        val snippetData: Any? = parseSnippetData(
            json?.asJsonObject,
            type
        )
            ?: deserializeJson(
                json?.asJsonObject,
                type
            )

        return ChatSnippetResponseData().apply {
            this.id = id
            this.layoutData = layoutData
            this.type = type
            this.snippetData = snippetData
            this.snippetConfig = snippetConfig
            this.loadMoreConfig = loadMoreConfig
            this.spacingConfig = spacingConfig
            this.bubbleConfig = bubbleConfig
            this.formData = formData
            // text holds form_data's raw JSON string, or null when form_data is absent.
            this.text = formDataElement?.toString()
        }
    }
}
