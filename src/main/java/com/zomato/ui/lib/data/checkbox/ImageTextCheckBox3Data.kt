/*
 * Describes one checkbox row snippet that Gson parses from JSON: a left image or icon, a title and
 * subtitle, separators, a border, a corner radius, a checkbox, a bottom button and click actions.
 * The checkedData and uncheckedData fields hold nested objects of this same class, so a payload
 * can carry a separate row description for each checkbox state. Every property is nullable with a
 * null default, so a missing key leaves null instead of a default value. Some properties have
 * neither annotation, such as layoutConfigData, spacingConfiguration and isColoured. A Gson
 * instance that requires @Expose ignores them, and they stay null until code sets them.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, including the nested checkedData and uncheckedData objects, so two rows are equal only
 * when those nested trees also match. titleData reads from the "title" key, but subtitleData reads
 * from "subtitle1", so a payload with a plain "subtitle" key leaves subtitleData null. The id
 * property accepts either the "id" key or the "identifier" key. count is null whenever
 * cornerRadius was not sent; for example, a payload with "corner_radius": 8 gives count 8.
 */
data class ImageTextCheckBox3Data(

    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("should_force_hide_ripple")
    @Expose
    var shouldForceHideRipple: Boolean? = null,

    @SerializedName("should_center_align_images")
    @Expose
    var shouldCenterAlignImages: Boolean? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName(value = "checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,

    var separatorConfigData: LayoutConfigData? = null,

    var layoutConfigData: LayoutConfigData? = null,

    @SerializedName(value = "checked_data")
    @Expose
    val checkedData: ImageTextCheckBox3Data? = null,

    @SerializedName(value = "unchecked_data")
    @Expose
    val uncheckedData: ImageTextCheckBox3Data? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    var shouldTitleSubtitleLayoutWrapContent : Boolean? = null,

    @SerializedName(value = "guideline_spacing")
    @Expose
    var guidelineSpacing: Float? = null,

    @SerializedName(value = "should_reduce_vertical_spacing")
    @Expose
    var shouldReduceVerticalSpacing: Boolean? = null,

    /** What a screen reader reads for the row (its hint), when the server gives it. */
    @SerializedName("accessibility_data")
    @Expose
    val contentDescription: AccessibilityVoiceOverData? = null,

    /** Set by the retry sheet for its sticky checkbox row, which shows on the sheet's colour. */
    var isColoured: Boolean? = null

) : InteractiveBaseSnippetData(), BackgroundStyled, RvHelperMarker, BackgroundColorable,
    RecyclerItemData, SpacingProvider, CountProvider {
    // Reports the corner radius as this snippet's count value.
    override val count: Int?
        get() = cornerRadius
}
