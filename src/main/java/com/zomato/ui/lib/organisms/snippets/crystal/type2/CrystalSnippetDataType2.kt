/*
 * Holds the data that one crystal-style list snippet is built from, read by Gson from the JSON
 * keys named in each SerializedName. The snippet can carry a left and right image, a title with a
 * tag, two subtitles and a rating block, plus several buttons. Every field is nullable, so a
 * snippet may carry any subset of these parts. Only the Expose-marked fields take part when Gson
 * is set to skip unexposed fields. That means selectedButtonId is runtime state kept on the model,
 * not read from the payload.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The clickAction property fulfils ClickActionProvider, and the JSON key subtitle1 lands in the
 * property named subtitle. Unlike showButtonSeparator, which starts as null,
 * shouldUseTextContainerButton and shouldRoundButtons start as false. ratingSnippet and
 * selectedButtonId are var, so they can change after parsing.
 */
data class CrystalSnippetDataType2(
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("title_tag") val titleTag: TagData? = null,

    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("rating_snippet") var ratingSnippet: RatingSnippetItemData? = null,

    @Expose @SerializedName("left_button") val leftButton: ToggleButtonData? = null,
    @Expose @SerializedName("middle_button") val middleButton: ToggleButtonData? = null,
    @Expose @SerializedName("show_button_separator") val showButtonSeparator: Boolean? = null,

    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,

    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,

    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("should_use_text_container_button") val shouldUseTextContainerButton: Boolean? = false,
    @Expose @SerializedName("button_alignment") val buttonAlignment: ButtonAlignment? = null,
    @Expose @SerializedName("should_round_buttons") val shouldRoundButtons: Boolean? = false,
    @Expose @SerializedName("add_button_padding") val addButtonPadding: Int? = null,
    var selectedButtonId: String? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, ClickActionProvider
