/*
 * Models the star-rating part of an add-rating snippet parsed from JSON: a preselected rating that
 * stays mutable, a lottie for the maximum rating, a post-rating title and primary and secondary
 * actions for a rating change.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class StarRating(

    @SerializedName("pre_selected_rating")
    @Expose
    var preSelectedRating: Int? = null,

    @SerializedName("max_rating_lottie")
    @Expose
    val maxRatingLottie: AnimationData? = null,

    @SerializedName("post_rating_title")
    @Expose
    val postRatingTitle: TextData? = null,

    @SerializedName("rating_change_click_action")
    @Expose
    val ratingChangeClickAction: ActionItemData? = null,

    @SerializedName("rating_change_secondary_click_action")
    @Expose
    val ratingChangeSecondaryClickAction: List<ActionItemData>? = null,

    var isBottomButtonVisible: Boolean? = null


    ) : BaseTrackingData(), Serializable
