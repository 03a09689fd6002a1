/*
 * Holds the parsed content of one image-and-text snippet card: Gson fills the exposed constructor
 * properties from JSON keys such as title, subtitle1 to subtitle5, rating_snippet and stepper, and
 * a view renderer later reads them. Most payload fields are private and reached through plain
 * getters. The title, the first two subtitles, the click actions and the background colour are
 * overrides of the interfaces the class implements. As a data class, only constructor properties
 * take part in equality and copy, while the body properties isInactive and position stay outside
 * them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteractionMarker
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData

data class V3ImageTextSnippetDataType49(
    @SerializedName("top_left_image") @Expose private val topLeftImageData: ImageData? = null,
    @SerializedName("top_left_tag") @Expose private val topLeftTag: TagData? = null,
    @SerializedName("image") @Expose private val imageData: ImageData? = null,
    @SerializedName("top_right_icon") @Expose private val bookmarkIcon: AnimationData? = null,
    @SerializedName("top_right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose private val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose private val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose private val subtitle5Data: TextData? = null,
    @SerializedName("rating_snippet") @Expose private val ratingData: RatingSnippetItemData? = null,
    @SerializedName("stepper") @Expose private val stepperData: StepperData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    private var layoutConfig: LayoutConfigData? = null,
    val maxContainerHeight: Int = Int.MIN_VALUE,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose private var cornerRadius: Int? = null,
    @SerializedName("should_hide_shadow") @Expose private val shouldHideShadow: Boolean? = false,
    @SerializedName("should_hide_border") @Expose private val shouldHideBorder: Boolean? = false
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, ActionDataProvider, BackgroundColorable,
    ResCardInteractionMarker, ResCardSnippetData {

    // Declared in the body so it stays out of equals, hashCode and toString
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = false

    // Mutable and declared in the body, so it can change after parsing without a copy and without
    // altering equals or hashCode.
    var position = 0

    fun getTopLeftImageData(): ImageData? = topLeftImageData

    fun getTopLeftTag(): TagData? = topLeftTag

    fun getRatingData(): RatingSnippetItemData? = ratingData

    fun getCornerRadius(): Int? = cornerRadius


    fun getImageData(): ImageData? = imageData

    // Returns rightToggleButton, the only toggle button this item holds.
    fun getToggleButton(toggleKey: String?): ToggleButtonData? = rightToggleButton

    fun getStepperData(): StepperData? = stepperData

    // Defaults to false when the key is absent, but an explicit JSON null leaves it null, so
    // callers must handle null as well as false.
    fun getShouldHideShadow(): Boolean? = shouldHideShadow

    fun getShouldHideBorder(): Boolean? = shouldHideBorder

    fun getSubtitle3Data() = subtitle3Data

    fun getSubtitle4Data() = subtitle4Data

    fun getSubtitle5Data() = subtitle5Data
}
