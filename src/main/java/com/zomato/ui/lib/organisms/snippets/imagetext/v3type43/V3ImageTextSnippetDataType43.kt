/*
 * Holds the server-described content of one image-and-text snippet (titles, subtitles, images, a
 * numeric input field, buttons and checkboxes) as Gson-mapped properties keyed by their
 * @SerializedName names. The class joins the recycler machinery through several interfaces, and
 * two interface properties, spanLayoutConfig and gradientColorData, are routed onto its own
 * constructor fields renderHelper and bgGradient. Because of this, the interface view and the
 * constructor field are one value. The nested NumberInputTextData extends InputTextData with
 * prefix text, min and max limit data, alignment and a border for the snippet's text field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.ztiptagview.TipLimitData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.type3.BottomContainer

/**
 * Every parameter has a default except text, which is private and must be passed explicitly by
 * Kotlin callers, though null is allowed. Kotlin names differ from JSON keys in places, for
 * example "title" fills titleData and "image" fills bgImage, so match payload keys against the
 * annotations rather than the property names. The var fields (bottomCornerRadius, bgGradient,
 * renderHelper, flag, count) can change after parsing; flag starts as false and count as null.
 */
class V3ImageTextSnippetDataType43(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("checkbox") val checkbox: CheckboxData? = null,
    @Expose @SerializedName(value = "image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("text_field") val textField: NumberInputTextData? = null,
    @Expose @SerializedName("top_title") val topTitle: TextData? = null,
    @Expose @SerializedName("top_right_image") val topRightImage: ImageData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName(value = "left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bottom_corner_radius") var bottomCornerRadius: Int? = null,
    @Expose @SerializedName("top_corner_radius") val topCornerRadius: Int? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName(value = "bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("bg_gradient") var bgGradient: GradientColorData? = null,
    var renderHelper: SpanLayoutConfig? = null,
    @Expose @SerializedName(value = "bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName(value = "id") override val id: String? = null,
    private var text: String?,
    @Expose @SerializedName(value = "button") val button: ButtonData? = null,
    @Expose @SerializedName(value = "bottom_section_ui_config") val bottomSectionUiConfig: BottomContainer? = null,
    @Expose @SerializedName(value = "bottom_container_checkbox") val bottomContainerCheckbox: TipsSnippetDataType1.SaveTipCheckBox? = null,
    @Expose @SerializedName("should_hide_textfield_container") val shouldHideTextfieldContainer: Boolean? = null,
    var flag: Boolean? = false,
    var count: Int? = null
) : BaseSnippetData(), Trackable, RvHelperMarker, SpanSizeProvider, Identifiable, DataProvider, RecyclerItemData {

    // isEnabled carries no @Expose or @SerializedName, unlike its siblings, so it is meant to be
    // set in code rather than from a JSON key. borderConfig is a var and can be swapped after
    // parsing. The min and max TipLimitData values are only carried here; nothing in this class
    // checks input against them.
    data class NumberInputTextData(
        @Expose @SerializedName("prefix") val preTextfieldText: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("max_value_limit_data") val maxValueLimitData: TipLimitData? = null,
        @Expose @SerializedName("min_value_limit_data") val minValueLimitData: TipLimitData? = null,
        @Expose @SerializedName("alignment") val alignment: String? = null,
        @Expose @SerializedName("border") var borderConfig: Border? = null,
        var isEnabled: Boolean? = null,
    ) : InputTextData()

    // Falls back to the interface's default span size.
    fun getSpanSize(position: Int): Int = super<SpanSizeProvider>.resolveSpanSize(position)

    // This property has no storage of its own. A renderHelper passed to the constructor is what
    // spanLayoutConfig returns, and assigning either name changes both.
    override var spanLayoutConfig: SpanLayoutConfig?
        get() = renderHelper
        set(spanLayoutConfig) {
            // Writing through the interface replaces renderHelper, so layout code that later reads
            // renderHelper directly sees this value.
            renderHelper = spanLayoutConfig
        }

    // This is the same field the "bg_gradient" key fills, so reads reflect any later
    // setGradientColorData call.
    // Setting it overwrites the gradient parsed from "bg_gradient"; null clears it.
    override var gradientColorData: GradientColorData?
        get() = bgGradient
        set(gradient) {
            bgGradient = gradient
        }
}
