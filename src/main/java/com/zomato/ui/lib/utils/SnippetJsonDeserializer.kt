/*
 * Builds a SnippetResponseData from one snippet JSON object. The Gson that GsonProvider gives for
 * TAG parses the layout config, type, snippet config, load-more config and id. The resolved type
 * then tells the inherited deserializeJson and deserializeUiConfig how to read the snippet body
 * and its ui_config.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

class SnippetJsonDeserializer(TAG: String) : BaseSnippetJsonDeserializer<SnippetResponseData>(TAG) {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetResponseData {
        // If json is null, jsonObject is null and every lookup below yields null, so a
        // SnippetResponseData with empty fields is returned. asJsonObject throws if json is not a
        // JSON object.
        val jsonObject = json?.asJsonObject
        val layoutDataElement = jsonObject?.get("layout_config")
        // If getGson(TAG) returns null, the safe call leaves this and every other parsed field
        // null.
        val layoutData: LayoutData? = GsonProvider.getGson(TAG)?.fromJson(
            layoutDataElement,
            LayoutData::class.java
        )

        val snippetTypeElement = jsonObject?.get("type")
        var snippetType: String? = GsonProvider.getGson(TAG)?.fromJson(
            snippetTypeElement,
            String::class.java
        )

        val snippetConfigElement = jsonObject?.get("snippet_config")
        val snippetConfig: SnippetConfig? = GsonProvider.getGson(TAG)?.fromJson(
            snippetConfigElement,
            SnippetConfig::class.java
        )

        val loadMoreConfigElement = jsonObject?.get("load_more_config")
        val loadMoreConfig: LoadMoreConfig? = GsonProvider.getGson(TAG)?.fromJson(
            loadMoreConfigElement,
            LoadMoreConfig::class.java
        )

        val idElement = jsonObject?.get("id")
        val id: String? = GsonProvider.getGson(TAG)?.fromJson(idElement, String::class.java)

        val uiConfigElement = jsonObject?.get("ui_config")

        val snippetResponseData = SnippetResponseData()
        snippetResponseData.id = id
        snippetResponseData.layoutData = layoutData
        // The snippetType inside layout_config takes precedence over the top-level type. With
        // layout snippetType "a" and type "b", the result is "a". If the layout has no
        // snippetType, "b" is used.
        snippetResponseData.type = snippetResponseData.layoutData?.snippetType?.let {
            snippetType = it
            it
        } ?: snippetType
        // This runs only after type is resolved, because that type decides how the whole object is
        // read into snippetData.
        snippetResponseData.snippetData = deserializeJson(json?.asJsonObject, snippetResponseData.type)
        snippetResponseData.snippetConfig = snippetConfig
        snippetResponseData.loadMoreConfig = loadMoreConfig
        // ui_config is passed in unparsed, together with the resolved type, so how it is read can
        // depend on the snippet type.
        snippetResponseData.uiConfig = deserializeUiConfig(uiConfigElement, snippetResponseData.type)
        return snippetResponseData
    }
}
