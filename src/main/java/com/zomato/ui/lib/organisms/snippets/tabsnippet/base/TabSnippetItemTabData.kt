/*
 * Pairs a tab's type string with its parsed payload. @JsonAdapter sends Gson through
 * TabSnippetDataJsonDeserializer, so the runtime class of data depends on tabDataType.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(TabSnippetDataJsonDeserializer::class)
data class TabSnippetItemTabData(
    @Expose
    @SerializedName("type")
    val tabDataType: String? = null,
    val data: Any? = null
) : Serializable {
    companion object
}
