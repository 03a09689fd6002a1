/*
 * Base model for a masthead snippet that maps JSON keys to its title, subtitle, tag, images,
 * buttons, toggle, image carousel, gradients, background colour, appear-animation flag and click
 * action. Every JSON-backed field is nullable and null by default, so a missing key leaves that
 * element absent. The class is open, and placeholderImage is open for subclasses to override. The
 * methods either return fixed results or expose private fields.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData

open class MastHeadBaseData : InteractiveBaseSnippetData(), Identifiable, RecyclerItemData,
    BackgroundColorProvider {

    @Expose
    @SerializedName("id")
    override val id: String? = null

    @Expose
    @SerializedName("title")
    var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitleData: TextData? = null

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null

    @Expose
    @SerializedName("bg_image")
    private val bgImage: ImageData? = null

    @Expose
    @SerializedName("center_image")
    val centerImage: ImageData? = null

    @Expose
    @SerializedName("bottom_button")
    var bottomButton: ButtonData? = null

    @Expose
    @SerializedName("toggle_button")
    val toggleButton: ToggleButtonData? = null

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null

    /**
     * Nested carousel settings; callers reach its items through
     * CenterImageCarouselData.getImageItems.
     */
    @Expose
    @SerializedName("center_image_carousel_data")
    val centerImageCarousel: CenterImageCarouselData? = null

    @Expose
    @SerializedName("top_gradient")
    val topGradient: GradientColorData? = null

    @Expose
    @SerializedName("bottom_gradient")
    val bottomGradient: GradientColorData? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    /**
     * Nullable, so null means the key was absent, which is not the same as false.
     */
    @Expose
    @SerializedName("should_trigger_appear_animation")
    var shouldTriggerAppearAnimation: Boolean? = null

    @Expose
    @SerializedName("overlay_image")
    val overlayImage: ImageData? = null

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    /**
     * Unlike clickAction, this has no Expose or SerializedName and starts as null.
     */
    override var secondaryClickActions: List<ActionItemData>? = null

    /**
     * cardPosition and snippetHeight are vals without JSON annotations, fixed at 0 by their
     * initializers.
     */
    val cardPosition: Int? = 0

    var transitionImage: ImageData? = null

    val snippetHeight: Int = 0

    open val placeholderImage: ImageData? = null

    /**
     * Returns true for every instance; no field affects it.
     */
    fun disableImpressionTracking(): Boolean = true

    /**
     * Reads no instance field and delegates entirely to AspectRatio.value().
     */
    fun getAspectRatio(): Float = AspectRatio.value()

    fun getBgImageData(): ImageData? = bgImage

}
