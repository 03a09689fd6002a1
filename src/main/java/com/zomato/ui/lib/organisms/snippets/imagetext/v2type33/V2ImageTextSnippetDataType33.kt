/*
 * Holds the data for one image-and-text snippet in a recycler list, filled by Gson from the JSON
 * keys named in each @SerializedName. Several properties override members of the implemented
 * interfaces, so shared list, click and background code can reach the title, image, background
 * colour, click actions and span layout through those types. Span sizing is passed on to the
 * SpanSizeProvider default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * Some JSON keys differ from the property names: "gradient" fills topGradientData and
 * "border_width" fills strokeWidth. titleMinLines and subtitleMinLines have no JSON annotations
 * and stay at Int.MIN_VALUE until code assigns them. bgColor and spanLayoutConfig are also vars,
 * so they can change after parsing.
 */
data class V2ImageTextSnippetDataType33(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    private val subtitle4Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("image2")
    @Expose
    val image2Data: ImageData? = null,
    @SerializedName("gradient")
    @Expose
    val topGradientData: GradientColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentHolder, BackgroundStyled,
    BackgroundColorable, SpanSizeProvider, RvInteractiveItem {









    fun getSpanSize(totalSpanCount: Int): Int {
        // The super<SpanSizeProvider> qualifier calls that interface's own resolveSpanSize
        // implementation with totalSpanCount unchanged. The span size is whatever that
        // implementation returns for this item.
        return super<SpanSizeProvider>.resolveSpanSize(totalSpanCount)
    }
}
