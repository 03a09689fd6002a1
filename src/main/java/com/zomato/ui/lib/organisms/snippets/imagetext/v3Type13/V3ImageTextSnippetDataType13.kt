/*
 * Carries everything one type 13 image-text snippet needs, as Gson parses it from a JSON object:
 * images, texts, tags, two buttons, click actions, colours and a nested TopContainer. The
 * overridden members satisfy InteractiveBaseSnippetData and the implemented interfaces, so shared
 * code can read the image, titles, actions and background colour without knowing this type. Every
 * field is nullable with a null default, so a missing key leaves that field unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.IdentificationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Several JSON keys differ from their property names: icon fills subtitle1IconData; right_title,
 * right_subtitle and right_subtitle_1 fill rightTitle1Data, rightTitle2Data and rightTitle3Data;
 * and identity fills identificationData. Renaming a key therefore means changing the annotation,
 * not the property. As a data class, its equals and hashCode cover every field, including bgColor,
 * the only var. Changing bgColor after the object is stored in a hashed collection alters its
 * hash.
 */
data class V3ImageTextSnippetDataType13(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image1")
    @Expose
    val image1: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("icon")
    @Expose
    val subtitle1IconData: IconData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle1Data: TextData? = null,
    @SerializedName("right_subtitle")
    @Expose
    val rightTitle2Data: TextData? = null,
    @SerializedName("right_subtitle_1")
    @Expose
    val rightTitle3Data: TextData? = null,
    @SerializedName("should_hide_right_subtitle1")
    @Expose
    val shouldHideRightSubtitle1: Boolean? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("button2")
    @Expose
    val button2: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData,
    RvHelperMarker, BackgroundColorable, ContentDataProvider
