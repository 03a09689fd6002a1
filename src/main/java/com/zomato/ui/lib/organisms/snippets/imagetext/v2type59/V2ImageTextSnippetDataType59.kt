/*
 * Describes one image-text card as a Gson-parsed data object. Annotated properties are read from
 * JSON keys, and the rest are passed in code. Its overridden properties satisfy the base class and
 * interfaces, so code written against those types can read its title, colors, spacing and actions
 * without knowing the concrete type. bgColor, gradientColorData, shouldShowMargin,
 * layoutConfigData and isGradientApplied are var and can be changed after parsing. Because this is
 * a data class, such changes also change equals and hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.ContainerStyleProvider
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

data class V2ImageTextSnippetDataType59(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("icon")
    @Expose
    val rightIcon1: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon2: IconData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("button2")
    @Expose
    val button2Data: ButtonData? = null,
    @SerializedName("should_stick_on_top")
    @Expose
    private val shouldStickOnTop: Boolean? = false,
    @SerializedName("should_remove_end_padding")
    @Expose
    val shouldRemoveEndPadding: Boolean? = null,
    @SerializedName("gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("sticky_view")
    @Expose
    private val stickyViewData: SnippetResponseData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("should_show_margin")
    @Expose
    var shouldShowMargin: Boolean? = null,
    val hasElevation: Boolean? = null,
    val cornerRadius: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("should_show_gradient")
    @Expose
    val shouldShowGradient: Boolean? = null,
    @SerializedName("is_compact")
    @Expose
    val isCompact: Boolean? = null,
    /** Set by the curators when the card draws its gradient. */
    var isGradientApplied: Boolean = false
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundStyled, BackgroundColorable,
    RvHelperMarker, ContentHolder, SpacingProvider, ContainerStyleProvider, DataProvider {
    // Returns true for every instance, whatever the parsed fields hold.
    fun disableClickTracking(): Boolean {
        return true
    }
}
