/*
 * Holds the parsed JSON for a selectable list snippet with a title, three subtitles, a checkbox,
 * an image, a tag, a right icon, a bottom button, and border and corner styling. Gson fills the
 * annotated fields. The last three constructor values carry no annotations and are set in code, so
 * one object holds both server data and client state such as selection and span layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData

import java.io.Serializable

/**
 * spanLayoutConfig, bgColor and id are override properties for the span, background and identity
 * interfaces. The JSON key image is stored in bgImage, and the subtitles use the keys subtitle1 to
 * subtitle3, unlike subtitle and subtitle2 in type 71, so changing a SerializedName value breaks
 * parsing of existing payloads. shouldHideCheckbox is a nullable Boolean, so absent, false and
 * true are three distinct states. A Gson instance that requires Expose skips spanLayoutConfig,
 * trackingId and selected. Because they are var, they can be set after parsing, and selected
 * starts as false.
 */
class V2ImageTextSnippetDataType72(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckboxData? = null,
    @SerializedName("image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("should_hide_checkbox")
    @Expose
    val shouldHideCheckbox: Boolean? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var trackingId: String? = null,
    var selected: Boolean = false

) : BaseSnippetData(), Trackable, RecyclerItemData, RvHelperMarker,
                                                       SpanSizeProvider, BackgroundColorable, Identifiable,
                                                       Serializable
