/*
 * Holds the JSON-parsed data for a rich card snippet: a title, up to five subtitles, images, tags,
 * ratings, tap actions, a stepper and a top-right toggle button. Gson fills the exposed fields by
 * key, and all parameters have defaults, so absent keys keep their defaults. Some values are
 * private and can only be reached through the interface members at the end of the class: subtitle1
 * through subtitleData, cornerRadius through count, and gradientApplied through isGradientApplied.
 * Fields without annotations (listConfig, verticalPadding, gradientApplied, paddings) are never
 * read from JSON and must be supplied by the code that builds the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBottomContainerProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

/**
 * The id accepts either "id" or "identifier" from the JSON. If both keys are present, Gson keeps
 * whichever one it reads last. Because every property is a val except bgColor, changing a value
 * means building a new instance.
 */
class V2ImageTextSnippetType70Data(
    @Expose @SerializedName(alternate = ["identifier"], value = "id")
    override val id: String? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("title_bg_gradient")
    val titleBgGradient: GradientColorData? = null,
    @Expose @SerializedName("subtitle1")
    private val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4")
    val subtitle4: TextData? = null,
    @Expose @SerializedName("subtitle5")
    val subtitle5: TextData? = null,
    @Expose @SerializedName("top_title")
    val topTitle: TextData? = null,
    @Expose @SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @Expose @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("top_left_image")
    val topLeftImage: ImageData? = null,
    @Expose @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose @SerializedName("top_tag")
    val topTag: TagData? = null,
    @Expose @SerializedName("bottom_container_items")
    override val bottomContainerItems: List<ResBottomContainer>? = null,
    @Expose @SerializedName("image_tag_top_container")
    val imageTagTopContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("rating_snippet")
    val ratingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("right_rating_snippet")
    val rightRatingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("rating_count")
    val ratingCount: Int? = null,
    @Expose @SerializedName("stepper")
    val stepper: StepperData? = null,
    val listConfig: SpacingConfiguration? = null,
    @Expose @SerializedName("metadata")
    val metadata: Any? = null,
    @Expose @SerializedName("tags")
    val tags: List<TagData>? = null,
    @Expose @SerializedName("top_right_toggle_button")
    val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("auto_apply_gradient")
    val autoApplyGradient: Boolean? = null,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose @SerializedName("single_tap_action")
    val singleTapAction: ActionItemData? = null,
    @Expose @SerializedName("double_tap_action")
    val doubleTapAction: ActionItemData? = null,
    @Expose @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @Expose @SerializedName("corner_radius")
    private val cornerRadius: Int? = null,
    @Expose @SerializedName("top_right_image")
    val topRightImage: ImageData? = null,
    val verticalPadding: Int = 0,
    private val gradientApplied: Boolean = false,
    val paddings: IntArray? = null
) : BaseSnippetData(), BackgroundColorable, ContentHolder, Identifiable, RecyclerItemData, BackgroundStyled, CountProvider, RvHelperMarker, SpacingProvider, ResCardBottomContainerProvider, ResCardSnippetData, BackgroundColorProvider {

    // Only subtitle1 is served through the interface. The subtitle2 to subtitle5 fields are public
    // and are read directly by name.
    override val subtitleData: TextData?
        get() = subtitle1

    // The list's spacing for this item is the configuration it was built with.
    override val spacingConfiguration: SpacingConfiguration?
        get() = listConfig

    // Read-only view of the private gradientApplied flag. It is fixed at construction and is not
    // parsed from JSON, so it stays false unless a builder passes true.
    val isGradientApplied: Boolean
        get() = gradientApplied

    // Returns the single top-right toggle button from the JSON, or null when that key was absent.
    fun getToggleButton(key: String?): ToggleButtonData? {
        return topRightToggleButton
    }

    // The CountProvider count is served from the private corner_radius value. Callers reading
    // count receive that radius, for example 12 when the JSON had "corner_radius": 12, and null
    // when the key was absent.
    override val count: Int?
        get() = cornerRadius
}
