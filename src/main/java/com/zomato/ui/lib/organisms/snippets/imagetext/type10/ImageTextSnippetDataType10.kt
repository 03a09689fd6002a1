/*
 * Holds the parsed content of one image-text snippet: Gson fills each annotated field from the
 * JSON key named in its @SerializedName, and most fields override members of the implemented
 * interfaces, so code typed to those interfaces can read them. ZImageTextSnippetType10.setData
 * reads this object to choose text, images, visibility and margins.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.AeroBarItem
import com.zomato.ui.lib.organisms.snippets.rescards.ImageSnippetProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider

open class ImageTextSnippetDataType10 : BaseSnippetData(),
    ResCardSnippetItem,
    Subtitle2Provider,
    SpanSizeProvider,
    SpacingProvider,
    ImageSnippetProvider,
    AeroBarItem {

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData? = null

    /**
     * Read from the camelCase key "rightBottomFeatureImage", unlike the snake_case keys used by
     * most other fields.
     */
    @SerializedName("rightBottomFeatureImage")
    @Expose
    override val rightBottomImage: ImageData? = null

    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null

    /**
     * Gson fills this from either "rightInfoTitle" or "subtitle4" in the JSON.
     */
    @SerializedName(value = "rightInfoTitle", alternate = ["subtitle4"])
    @Expose
    override val rightInfoTitle: TextData? = null

    /**
     * Has no Gson annotations; setData shows featureView as INVISIBLE when this is true and as
     * GONE when it is false.
     */
    var isRightInfoVisible: Boolean = false

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null

    @SerializedName("subtitle1")
    @Expose
    override val subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData? = null

    @SerializedName("subtitle3")
    @Expose
    open val subtitle3: TextData? = null

    @SerializedName("subtitle5")
    @Expose
    val subtitle5: TextData? = null

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null

    @SerializedName("title")
    @Expose
    override val title: TextData? = null

    @SerializedName("tag")
    @Expose
    override val tag: TagData? = null

    val isPrimaryVisible: Boolean = false

    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData? = null

    /**
     * Private and not exposed by any getter here.
     */
    @SerializedName("rating")
    @Expose
    private val rating: RatingData? = null

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippets: List<RatingSnippetItemData>? = null

    /**
     * Backs the nullable isAd override below; because the field is a non-null Boolean defaulting
     * to false, isAd never returns null.
     */
    @SerializedName("is_ad")
    @Expose
    private val ad: Boolean = false

    @SerializedName("is_inactive")
    @Expose
    private val inactive: Boolean = false

    override var spanLayoutConfig: SpanLayoutConfig? = null
    override val spacingConfiguration: SpacingConfiguration? = null

    /**
     * Both getters pass the private JSON flags through, widening their types to Boolean? to match
     * the overridden members.
     */
    override val isAd: Boolean?
        get() = ad
    override val isInactive: Boolean?
        get() = inactive
}
