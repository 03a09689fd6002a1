/*
 * Describes a list item with a title, two subtitles, a rating, a main and a top-left image, a tag,
 * a stepper and an inactive flag, mapped from JSON by Gson keys. Its title, subtitles and click
 * actions override members of its supertypes, so code working through InteractiveBaseSnippetData
 * or ActionDataProvider reaches the primary and secondary actions without this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * isInactive is nullable, so an absent is_inactive key leaves it null rather than false.
 * maxContainerHeight has no annotation and starts at Int.MIN_VALUE.
 */
data class V3ImageTextSnippetDataType21(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("tag") val itemTag: TagData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    var maxContainerHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, ActionDataProvider
