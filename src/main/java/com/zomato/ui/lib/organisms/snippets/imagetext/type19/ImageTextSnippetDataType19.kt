/*
 * Holds the data for one type-19 image-text snippet. Gson fills most fields from the JSON keys
 * named in each @SerializedName. Fields that shared snippet code reads through its interfaces are
 * overrides, such as image, title, first subtitle, click action and secondary actions. The rest
 * stay private and are read through plain getters. Only spanLayoutConfig, bgColor, the two default
 * colour fields and the highlight flag can change after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientBackgroundProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

data class ImageTextSnippetDataType19(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") private val tagData: TagData? = null,
    @Expose @SerializedName("bottom_tag") private val bottomTagData: TagData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("left_image") private val leftImageData: ImageData? = null,
    @Expose @SerializedName("rating_snippets") private val ratingSnippetItemData : List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("right_toggle_button") private val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("leading_tags") private val leadingTagsContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("trailing_tags") private val trailingTagsContainer: ImageTagBottomContainer? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("should_show_full_width") private val shouldShowFullWidth: Boolean? = null,
    @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
    private var defaultGradientColorData: GradientColorData? = null,
    private var defaultBackgroundColorData: ColorData? = null
) : InteractiveBaseSnippetData(), ContentDataProvider, SpanSizeProvider, RecyclerItemData, RescardDataProvider, GradientBackgroundProvider {

    // The gradient comes only from defaultGradientColorData and ignores bgColor, so it stays null
    // unless that constructor argument was given.
    override fun getGradientColorData(): GradientColorData? {
        return defaultGradientColorData
    }

    // Gson skips transient fields, so the highlight state is never read from or written to JSON
    // and always starts as false on a freshly parsed object.
    @Transient
    private var highlighted: Boolean = false

    // This read-only property mirrors the private field, so the highlight can change only through
    // setHighlighted.
    override val isHighlighted: Boolean
        get() = highlighted

    override fun setHighlighted(isHighlighted: Boolean) {
        highlighted = isHighlighted
    }

    fun getRightToggleButton(): ToggleButtonData? {
        return rightToggleButton
    }

    fun getBgColor() = bgColor

    // Lets code replace the parsed background after deserialization; passing null clears it, so
    // getBgColor then returns null.
    fun setBgColor(data: ColorData?) {
        bgColor = data
    }

    // Each getter returns its field as parsed, so a key missing from the JSON gives null rather
    // than an empty object.
    fun getTagData()= tagData

    fun getLeftImageData() = leftImageData

    fun getRightImageData() = rightImageData

    fun getSubtitle2Data() = subtitle2Data

    fun getSubtitle3Data() = subtitle3Data

    fun getBottomTagData() = bottomTagData

    fun getLeadingTagsContainer() = leadingTagsContainer

    fun getTrailingTagsContainer() = trailingTagsContainer

    // A missing "rating_snippets" key gives null, while an empty JSON array gives an empty list,
    // so callers may need to handle both.
    fun getRatingSnippetItems() = ratingSnippetItemData
}
