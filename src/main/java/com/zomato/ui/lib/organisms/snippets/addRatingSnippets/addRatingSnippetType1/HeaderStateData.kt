/*
 * Describes one header state parsed from JSON: an id, two subtitle texts and the ids of snippets
 * to hide, read from the hide_snippet_ids key; every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderStateData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("hide_snippet_ids")
    @Expose
    val hiddenSnippetIds: List<String>? = null
) : Serializable
