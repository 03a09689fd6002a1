/*
 * Holds a scratch card snippet whose payload class depends on its `snippet_type` string.
 * @JsonAdapter makes Gson parse it through the nested deserializer. The deserializer reads the
 * type, then parses the object stored under the key equal to that type into
 * V2ImageTextSnippetDataType40 or V2ImageTextSnippetDataType74. Any other type keeps its string
 * but leaves snippetData null.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(ScratchSnippetData.ScratchSnippetJsonDeserializer::class)
class ScratchSnippetData(
    @SerializedName("snippet_type")
    @Expose
    private val snippetType: String? = null,
    @SerializedName("data")
    @Expose
    val snippetData: Any? = null
) : Serializable {

  companion object {}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScratchSnippetData) return false

    if (snippetType != other.snippetType) return false
    if (snippetData != other.snippetData) return false

    return true
  }

  override fun hashCode(): Int {
    var result = snippetType?.hashCode() ?: 0
    result = 31 * result + (snippetData?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ScratchSnippetData(snippetType=$snippetType, snippetData=$snippetData)"
  }

  /**
   * Each token supplies the reflective Type handed to fromJson for one supported payload class.
   */
  private class V2Type40TypeToken : TypeToken<V2ImageTextSnippetDataType40>()

  private class V2Type74TypeToken : TypeToken<V2ImageTextSnippetDataType74>()

  class ScratchSnippetJsonDeserializer : JsonDeserializer<ScratchSnippetData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ScratchSnippetData {
      // A JSON element that is not an object makes asJsonObject throw. A missing `snippet_type`
      // gives a null type, and parseSnippetData then returns null data.
      val jObject = json?.asJsonObject
      val snippetTypeToken = jObject?.get("snippet_type")
      return ScratchSnippetData(
          snippetTypeToken?.asString,
          parseSnippetData(jObject, snippetTypeToken?.asString)
      )
    }

    private fun parseSnippetData(jObject: JsonObject?, snippetType: String?): Any? {
      // Matching ignores case, so "V2_IMAGE_TEXT_SNIPPET_TYPE_40" still selects the type-40 class.
      // The payload lookup below uses the raw string, though, so the payload key must match the
      // type's original casing.
      val finalSnippetType = when (snippetType?.lowercase()) {
        "v2_image_text_snippet_type_40" -> {
          V2Type40TypeToken().type
        }
        "v2_image_text_snippet_type_74" -> {
          V2Type74TypeToken().type
        }
        else -> {
          null
        }
      } ?: return null

      // The payload is stored under a key equal to the snippet type itself.
      val detailsJson = jObject?.get(snippetType)

      // If AtomicLibInit has no Gson, or the payload key is absent, this yields null instead of a
      // parsed snippet.
      return AtomicLibInit.Companion.getGson()?.fromJson(detailsJson, finalSnippetType)
    }
  }
}
