/*
 * Reads a view-all setup from JSON: a bottom button and the number of items shown while collapsed;
 * a null count means the key was absent or null.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ViewAllConfig(
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("collapsed_item_count")
    @Expose
    val collapsedItemCount: Int? = null

) : Serializable
