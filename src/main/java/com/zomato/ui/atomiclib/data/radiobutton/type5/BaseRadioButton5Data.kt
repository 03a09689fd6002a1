/*
 * Declares an open base data class for a type-5 radio-button item. Gson annotations bind each
 * constructor property to a JSON key, and the class satisfies the listed interfaces through its
 * overrides. Any key that is absent keeps its null default. trackingKey is the only property
 * without Gson annotations, so it is not bound to a JSON key the way the others are. The class
 * declares no equals, hashCode or toString of its own, so subclasses inherit whatever
 * InteractiveBaseSnippetData provides.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.TagProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Only id, defaultSelected, selectedBorderColor, bgColor, elevation and trackingKey are vars that
 * can be reassigned after parsing. Every other property is fixed at construction. metaData maps
 * String keys to String values, and submitActions, topTags and secondaryClickActions are nullable
 * lists. Callers must handle a missing list separately from an empty one.
 */
open class BaseRadioButton5Data(
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("value")
    @Expose
    val value: String? = null,
    @SerializedName("submit_actions")
    @Expose
    val submitActions: List<ActionItemData>? = null,
    @SerializedName("meta_data")
    @Expose
    val metaData: Map<String, String>? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("top_tags")
    @Expose
    val topTags: List<TagData>? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle_2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,
    @SerializedName("default_selected")
    @Expose
    var defaultSelected: Boolean? = null,
    @SerializedName("selected_border_color")
    @Expose
    var selectedBorderColor: ColorData? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,
    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_right_title")
    @Expose
    val bottomRightTitleData: TextData? = null,
    @SerializedName("elevation")
    @Expose
    var elevation: Float? = null,
    override var trackingKey: String? = null,
) : InteractiveBaseSnippetData(),
    BackgroundStyled,
    Identifiable,
    TagProvider,
    ContentHolder,
    RvHelperMarker,
    RecyclerItemData,
    BackgroundColorable,
    SecondaryActionsHolder
