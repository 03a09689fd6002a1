/*
 * Turns each FAQ list entry from JSON into a TypeData that holds a type string and a typed
 * payload. Gson sends every TypeData through TypeDataAdapter. The adapter works out the type
 * string, picks the payload class for it, and parses the whole entry object into that class with
 * the kit's shared parser. The payload classes read their own keyed snippet field and the shared
 * config keys. GenericFaqCuratorImpl later switches on the payload's concrete class to build list
 * items.
 */
package com.zomato.android.zcommons.faq.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.io.Serializable
import java.lang.reflect.Type

class GenericFaqListDeserializer {

    /**
     * Because of this annotation, Gson uses TypeDataAdapter wherever a TypeData is read, including
     * the elements of a List<TypeData>.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String?, val data: TypeDataPayload?) : Serializable {
        /**
         * A marker interface shared by all payload classes, so that TypeData.data can hold any of
         * them.
         */
        interface TypeDataPayload : Serializable

        companion object {}

        /**
         * Builds a TypeData from one JSON entry. It reads the type first, then maps it to a
         * payload class and parses that class.
         */
        class TypeDataAdapter : JsonDeserializer<TypeData> {
            /**
             * Returns null when layout_config or its snippet_type is absent. When layout_config is
             * present, it must be a JSON object.
             */
            private fun readSnippetType(obj: JsonObject): String? =
                obj.get("layout_config")?.asJsonObject?.let { it.get("snippet_type")?.asString }

            // Uses "type" when present, otherwise the snippet type from layout_config
            override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): TypeData =
                json?.asJsonObject?.let { jsonObj ->
                    val dataType = jsonObj["type"]?.asString ?: readSnippetType(jsonObj).orEmpty()
                    // A type that matches none of these cases keeps its string but gets a null
                    // payload. For example, "type":"foo" gives TypeData("foo", null). With no type
                    // and no snippet_type, dataType is empty and the payload is null.
                    val payload = when (dataType) {
                        "text_snippet_type_1" -> TextSnippetData::class.java
                        "accordion_snippet_type_5" -> AccordionSnippetEntry::class.java
                        "v2_image_text_snippet_type_60" -> ImageTextSnippetEntry::class.java
                        "empty_snippet" -> EmptySnippetEntry::class.java
                        else -> null
                    }?.let {
                        // Parses the whole object, not a sub-field, so each payload class picks
                        // out its own keyed field (e.g. "accordion_snippet_type_5") alongside
                        // shared keys such as snippet_config. It uses the kit's parser.
                        BaseGsonParser.fromJson(
                            jsonObj.toString(),
                            it,
                            ZCommonsInit.getInstance().provider.parserConfig
                        )
                    }
                    // A null json element skips this block and yields TypeData(null, null).
                    TypeData(dataType, payload)
                } ?: TypeData(null, null)
        }
    }

    /**
     * Gson fills these properties reflectively, so the private setters leave them read-only for
     * other code while parsing still works.
     */
    open class TextSnippetData: TypeData.TypeDataPayload {
        @Expose
        @SerializedName("text_snippet_type_1")
        var textSnippet: TextSnippetType1Data? = null
            private set

        @Expose
        @SerializedName("snippet_config")
        var snippetConfig: SnippetConfig? = null
            private set
    }

    /**
     * The curator passes snippetConfig on to style the accordion radii and its bottom separator.
     */
    class AccordionSnippetEntry(
        @Expose
        @SerializedName("accordion_snippet_type_5")
        val accordionSnippet: AccordionSnippetDataType5?,
        @Expose
        @SerializedName("snippet_config")
        val snippetConfig: SnippetConfig?
    ) : TypeData.TypeDataPayload

    /**
     * Of these fields, the curator reads only emptySnippet; the other two are private.
     */
    class EmptySnippetEntry(
        @Expose
        @SerializedName("empty_snippet")
        val emptySnippet: EmptySnippetData?,
        @Expose
        @SerializedName("layout_config")
        private val layoutConfig: LayoutData?,
        @Expose
        @SerializedName("snippet_config")
        private val snippetConfig: SnippetConfig?
    ) : TypeData.TypeDataPayload

    /**
     * Wraps a titled list of image-text items, which the curator expands into a header plus the
     * individual items.
     */
    class ImageTextSnippetEntry(
        @Expose
        @SerializedName("v2_image_text_snippet_type_60")
        val v2ImageTextSnippet: SnippetItemListResponse<V2ImageTextSnippetType60Data>?,
        @Expose
        @SerializedName("layout_config")
        private val layoutConfig: LayoutData?,
        @Expose
        @SerializedName("snippet_config")
        private val snippetConfig: SnippetConfig?
    ) : TypeData.TypeDataPayload
}
