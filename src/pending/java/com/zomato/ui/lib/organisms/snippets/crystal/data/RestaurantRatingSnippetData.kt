/*
 * Holds the server-sent content of a restaurant rating snippet: a title, two subtitles, the
 * current rating, a left image, a right button and a reset button, plus the star-rating setup and
 * tap actions. Gson maps JSON keys onto the fields through @SerializedName, and every field
 * defaults to null, so a missing key leaves its field empty.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating

/**
 * Only rating is a var, so it can be replaced after parsing while the other fields stay fixed.
 * clickAction, secondaryClickActions and imageData override members of the inherited snippet and
 * content-holder types.
 */
data class RestaurantRatingSnippetData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null,

        @SerializedName("rating")
        @Expose
        var rating: RatingData? = null,

        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,

        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,

        @SerializedName("reset_button")
        val resetButton: ButtonData? = null,

        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,

        @SerializedName("rating_config")
        @Expose
        val starRating: StarRating? = null,

        @SerializedName("left_image")
        @Expose
        override val imageData: ImageData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, ContentHolder
