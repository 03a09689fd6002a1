/*
 * Parses a JSON block that names one of ten image-text snippet types into a HorizontalHybridData,
 * which pairs that name with the matching RecyclerItemData. Gson sends parsing to
 * HorizontalHybridDataJsonDeserializer through @JsonAdapter. deserialize reads the "type" string,
 * and parseSnippetData maps it to a TypeToken and parses the object stored under the key of the
 * same name. Both reads use the shared Gson from AtomicLibInit rather than the passed context, so
 * if that Gson is null, the result has a null type and a null snippet.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import java.io.Serializable
import java.lang.reflect.Type

/**
 * This class can be used to wrap any RecyclerItemData implementing class with it.
 * In snippetData we can have any RecyclerItemData type object as value,
 * parsed from the JSON key named by the type.
 *
 */

@JsonAdapter(HorizontalHybridData.HorizontalHybridDataJsonDeserializer::class)
open class HorizontalHybridData(
    @SerializedName("type")
    @Expose
    private var type: String? = null,
    private val snippetData: RecyclerItemData?
) : Serializable {

    companion object {}

    class HorizontalHybridDataJsonDeserializer: JsonDeserializer<HorizontalHybridData> {

        //Type tokens for the supported RecyclerItemData classes
        class V3ImageTextSnippetDataType51Token : TypeToken<V3ImageTextSnippetDataType51>()
        /**
         * Each subclass fixes its generic argument so that .type returns the concrete snippet
         * class; supporting a new snippet needs one token here and one branch in parseSnippetData.
         */
        class V2ImageTextSnippetDataType69Token : TypeToken<V2ImageTextSnippetDataType69>()
        class V2ImageTextSnippetType70Token : TypeToken<V2ImageTextSnippetType70Data>()
        class V2ImageTextSnippetDataType78Token : TypeToken<V2ImageTextSnippetDataType78>()
        class V3ImageTextSnippetDataType32Token : TypeToken<V3ImageTextSnippetDataType32>()
        class V3ImageTextSnippetDataType33Token : TypeToken<V3ImageTextSnippetDataType33>()
        class V3ImageTextSnippetDataType12Token : TypeToken<V3ImageTextSnippetDataType12>()
        class V3ImageTextSnippetDataType45Token: TypeToken<V3ImageTextSnippetDataType45>()
        class V3ImageTextSnippetDataType54Token: TypeToken<V3ImageTextSnippetDataType54>()
        class V3ImageTextSnippetDataType57Token: TypeToken<V3ImageTextSnippetDataType57>()

        //Look for corresponding type of object to give when the type of the RecyclerItemData arrives in JsonObject
        private fun parseSnippetData(jsonObject: JsonObject?, type: String?): RecyclerItemData? {
            /**
             * The match is on the lowercased name, but the lookup below uses the name as received;
             * "else -> return null" leaves the function before .type is read, so unlisted types
             * give no snippet.
             */
            val typeToken = when (type?.lowercase()) {
                "v3_image_text_snippet_type_12" -> V3ImageTextSnippetDataType12Token()
                "v3_image_text_snippet_type_32" -> V3ImageTextSnippetDataType32Token()
                "v3_image_text_snippet_type_33" -> V3ImageTextSnippetDataType33Token()
                "v3_image_text_snippet_type_45" -> V3ImageTextSnippetDataType45Token()
                "v3_image_text_snippet_type_51" -> V3ImageTextSnippetDataType51Token()
                "v3_image_text_snippet_type_54" -> V3ImageTextSnippetDataType54Token()
                "v3_image_text_snippet_type_57" -> V3ImageTextSnippetDataType57Token()
                "v2_image_text_snippet_type_69" -> V2ImageTextSnippetDataType69Token()
                "v2_image_text_snippet_type_70" -> V2ImageTextSnippetType70Token()
                "v2_image_text_snippet_type_78" -> V2ImageTextSnippetDataType78Token()
                else -> return null
            }.type
            /**
             * Example:
             * {"type":"v3_image_text_snippet_type_12","v3_image_text_snippet_type_12":{...}} picks
             * the type-12 token and returns the inner object as V3ImageTextSnippetDataType12; if
             * that key is absent, Gson gets a null element and returns null.
             */
            return AtomicLibInit.getGson()?.fromJson(jsonObject?.get(type), typeToken)
        }

        /**
         * A non-object element makes asJsonObject throw IllegalStateException; a null element
         * gives a wrapper with a null type and a null snippet.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): HorizontalHybridData {
            val jsonObject = json?.asJsonObject
            // Only "type" is read here, with no "media_type" fallback as in Media.
            val type = AtomicLibInit.getGson()?.fromJson(jsonObject?.get("type"), String::class.java)
            // An unrecognised type still produces a wrapper, which keeps the type string but has a
            // null snippetData.
            return HorizontalHybridData(type, parseSnippetData(jsonObject, type))
        }
    }

}
