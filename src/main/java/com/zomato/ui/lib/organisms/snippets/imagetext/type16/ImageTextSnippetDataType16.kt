/*
 * Carries the server-sent fields for an image-and-text snippet with a title, one subtitle,
 * foreground and background images, a right icon, border and background colors and click actions.
 * Gson reads these fields from the JSON keys named in their annotations. All fields are nullable
 * with null defaults. The class joins recycler lists and click handling through its base class and
 * marker interfaces, and supplies its spacing through SpacingProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * layoutConfig and spacingConfiguration carry no Expose or SerializedName annotation, so a Gson
 * instance that honors Expose leaves them null. They get values only from the constructor or, for
 * the var layoutConfig, by later assignment. bgColor is also a var and can change after parsing.
 */
data class ImageTextSnippetDataType16(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData1: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfig: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, SpacingProvider
