/*
 * Wraps a Gson-parsed list of rating snippet items, read from "rating_snippets", as one recycler
 * list item.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class RatingSnippetRendererData(
    @Expose @SerializedName("rating_snippets") private val ratingData: List<RatingSnippetItemData?>? = null
): RecyclerItemData
