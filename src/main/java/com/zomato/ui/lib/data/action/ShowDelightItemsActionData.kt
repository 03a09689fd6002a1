/*
 * Serializable wrapper of a nullable list of snippet response items, parsed from the items key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ShowDelightItemsActionData(
    @Expose
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null
) : Serializable
