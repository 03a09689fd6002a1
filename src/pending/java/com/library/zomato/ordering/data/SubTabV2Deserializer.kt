/*
 * Gson deserializer that reads the "type" string from a sub-tab JSON object and has the base
 * snippet deserializer build the payload for that type. It then wraps the type and payload
 * together in SubTabV2Data.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.BaseSnippetJsonDeserializer
import java.lang.reflect.Type

class SubTabV2Deserializer(
    TAG: String
) : BaseSnippetJsonDeserializer<SubTabV2Data>(TAG) {
  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
  ): SubTabV2Data {
    val jsonObject = json?.getAsJsonObject()
    val type = jsonObject?.get("type")
    return SubTabV2Data(type?.getAsString(), deserializeJson(jsonObject, type?.getAsString()))
  }
}
