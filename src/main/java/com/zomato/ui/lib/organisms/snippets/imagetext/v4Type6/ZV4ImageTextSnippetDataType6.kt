/*
 * Holds the data for one image-and-text snippet: a title, two subtitles, a left image, two tags,
 * two buttons, a bottom separator, a radio-button flag, and border and background colors for the
 * selected and unselected states. Gson fills the annotated fields from the JSON keys named in
 * @SerializedName. Every parsed field defaults to null, so a key missing from the response leaves
 * its property null. The class is a data class, so equality and copy cover every constructor
 * property. titleData, subtitle, isSelected and bgColor are var, so selection and display values
 * can change after parsing. ZV4ImageTextViewRendererType6 binds these objects to
 * ImageTextSnippetView and updates their selection state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class ZV4ImageTextSnippetDataType6(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null,
    @SerializedName("top_tag")
    @Expose
    val topTag: TagData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("should_show_radio_button")
    @Expose
    val shouldShowRadioButton: Boolean? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("selected_border_color")
    @Expose
    val selectedBorderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("selected_bg_gradient")
    @Expose
    val selectedBgGradient: GradientColorData? = null,
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,
    @SerializedName("unselected_bg_color")
    @Expose
    val unselectedBgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,
    @SerializedName("group_id")
    @Expose
    val groupId: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var shouldHideBottomSeparator: Boolean? = null,
    private var sectionId: Int? = null,
    private var postBody: String? = null,
    var shouldRemoveStateListAnimator: Boolean = true,
    override var bgColor: ColorData? = null,
    var paddingConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), TitleProvider, RecyclerItemData, Identifiable, RvHelperMarker, SelectableData, BackgroundColorable
