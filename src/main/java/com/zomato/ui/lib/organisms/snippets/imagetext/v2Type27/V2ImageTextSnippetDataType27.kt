/*
 * Models the type-27 image-text snippet parsed from JSON: media, tags, rating, up to six text
 * lines, a stepper, a toggle, styling, click actions and a bottom container. Image, title,
 * subtitle and subtitle2 stay private and are read through the overriding imageData, titleData,
 * subtitleData and subtitle2Data getters, which serve the inherited interfaces. The fields after
 * borderWidth carry no JSON annotations and are mutable, so code holding the object can set them
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * This is a plain class, not a data class, so equality is by identity and no copy method is
 * generated. Changing a var field changes the object for every holder.
 */
class V2ImageTextSnippetDataType27(
    @SerializedName("image") @Expose private val image: ImageData? = null,

    @SerializedName("icon") @Expose val iconData: IconData? = null,

    @SerializedName("top_left_tag") @Expose val topLeftTag: IconTagData? = null,

    @SerializedName("top_tag") @Expose val topTag: TagData? = null,

    @SerializedName("rating_snippet") @Expose val ratingSnippet: RatingSnippetItemData? = null,

    @SerializedName("title") @Expose private val title: TextData? = null,

    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,

    @SerializedName("subtitle2") @Expose private val subtitle2: TextData? = null,

    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,

    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,

    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,

    @SerializedName("stepper") @Expose val stepper: StepperData? = null,

    @SerializedName("tags") @Expose val tags: List<TagData>? = null,

    @SerializedName("top_right_toggle_button") @Expose val topRightToggleButton: ToggleButtonData? = null,

    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,

    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,

    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,

    @SerializedName("elevation") @Expose val elevation: Int? = null,

    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,

    @SerializedName("border_width") @Expose val borderWidth: Float? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var extraTags: List<TagData>? = null,
    var caption: TextData? = null,
    var firstIcon: IconData? = null,
    var secondIcon: IconData? = null,
    var thirdIcon: IconData? = null,
    var fourthIcon: IconData? = null,
    var index: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), RvHelperMarker, RecyclerItemData, ActionDataProvider, ContentHolder,
    SpanSizeProvider {
    // Overrides the inherited image accessor and returns the private image field unchanged, so
    // each call reads the same stored value.
    override val imageData: ImageData?
        get() = image

    // The title works the same way: the serialized field stays private and callers go through
    // titleData.
    override val titleData: TextData?
        get() = title

    // The subtitle is passed through in the same way.
    override val subtitleData: TextData?
        get() = subtitle

    // subtitle2 is exposed the same way, while subtitle3 to subtitle5 are public constructor
    // properties with no override.
    override val subtitle2Data: TextData?
        get() = subtitle2
}
