/*
 * Holds the parsed data for one image-and-text snippet in a recycler list: title, up to three
 * subtitles, an image, click actions, background and shape styling, and a bottom tag. Gson fills
 * the annotated fields from JSON keys such as "subtitle1" and "bg_gradient". The implemented
 * interfaces expose this object to shared list code for spacing, span sizing, background
 * colouring, actions and identity.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.DataProvider

public data class ImageTextSnippetDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,

    var isDataForCrystal: Boolean = false,

    var markdownSubtitle3Text: CharSequence? = null,

    var markdownSubtitle2Text: CharSequence? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("should_remove_gradient")
    val shouldRemoveGradient: Boolean? = null,

    @Expose
    @SerializedName("should_show_shadow")
    var shouldShowShadow: Boolean? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    @Expose
    @SerializedName("has_image_padding")
    val hasImagePadding: Boolean? = null,

    var imageConfigData: LayoutConfigData? = LayoutConfigData(),

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("should_use_width")
    val shouldUseWidth: Boolean? = null,

    ) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    SpacingProvider,
    ActionDataProvider,
    BackgroundColorable,
    DataProvider,
    SpanSizeProvider,
    Identifiable
