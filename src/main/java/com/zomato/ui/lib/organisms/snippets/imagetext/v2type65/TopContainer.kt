/*
 * Holds the top section of a type-65 image-text snippet, read by Gson from the JSON keys named in
 * its annotations. It carries a title, a list of rating snippets and a button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key leaves it null. The rating list may also hold
 * null entries, which readers must skip.
 */
data class TopContainer(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable, TitleProvider
