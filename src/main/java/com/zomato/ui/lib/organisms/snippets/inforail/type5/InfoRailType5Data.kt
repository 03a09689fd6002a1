/*
 * Describes one info-rail snippet parsed from JSON. Each constructor property is bound to a JSON
 * key through @SerializedName, and @Expose marks it for Gson. Every property falls back to null or
 * false when its key is absent. Through the inherited snippet, background and recycler-item types,
 * the object then serves as a list item's data and state.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Several JSON keys differ from the property names: subtitle1 fills subtitleData and title fills
 * titleData. Both override parent members, as do clickAction and secondaryClickActions.
 * shouldAnimateOnLoad, isAlreadyAnimated and viewPossibleHeight are var, so they can change after
 * parsing. The last two carry no JSON annotations and start at false and Int.MIN_VALUE.
 */
data class InfoRailType5Data(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bottom_item")
    @Expose
    val bottomItem: SnippetResponseData? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("should_animate_on_load")
    @Expose
    var shouldAnimateOnLoad: Boolean? = false,
    @SerializedName("should_stick_on_top")
    @Expose
    private val shouldStickOnTop: Boolean? = false,
    @SerializedName("sticky_view")
    @Expose
    private val stickyViewData: SnippetResponseData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    var isAlreadyAnimated: Boolean = false,
    var viewPossibleHeight: Int? = Int.MIN_VALUE,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(),
    BackgroundStyled,
    RvHelperMarker,
    RecyclerItemData
