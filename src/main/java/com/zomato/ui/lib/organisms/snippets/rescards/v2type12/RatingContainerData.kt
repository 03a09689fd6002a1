/*
 * Gson-mapped pair of a rating snippet from the "rating" key and an optional button from the
 * "right_button" key, each null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

data class RatingContainerData (
    @Expose
    @SerializedName("rating")
    val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

): Serializable
