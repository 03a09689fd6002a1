/*
 * Base for actions that add snippets, holding an id, snippet ids, snippet response items and rail
 * snippet configs read from JSON. Only items is public, and the class defines no equality of its
 * own.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class AddSnippetItemActionData(
    @SerializedName("id")
    @Expose
    private val id: String? = null,

    @SerializedName("snippet_ids")
    @Expose
    private val snippetIds: List<String>? = null,

    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("rail_snippet_config")
    @Expose
    private val railSnippetConfig: List<RailSnippetConfig>? = null

) : Serializable
