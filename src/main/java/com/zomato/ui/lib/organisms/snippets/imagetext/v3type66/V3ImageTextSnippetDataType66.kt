/*
 * Holds the data for one image-and-text snippet item, mostly filled by Gson from JSON keys such as
 * "image", "title" and "click_action". The overridden properties supply the title, click actions,
 * background colour, span config and id that the implemented interfaces expose to list code. The
 * last four parameters have no @SerializedName or @Expose. So a Gson instance set to skip
 * unexposed fields leaves them at their defaults, and callers set them in code instead.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * Every parameter defaults to null, so any key missing from the JSON stays null and readers must
 * handle that. The var properties bgColor, id, spanLayoutConfig, layoutConfigData and
 * buttonGoneMarginStart can still be changed after parsing.
 */
data class V3ImageTextSnippetDataType66(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Float? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("should_remove_snippet_background") @Expose val shouldRemoveSnippetBackground: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?=null,
    var layoutConfigData: LayoutConfigData? = null,
    var buttonGoneMarginStart: Int? = null,
) : InteractiveBaseSnippetData(), TitleProvider, RecyclerItemData, RvHelperMarker, BackgroundColorable, SpanSizeProvider, Identifiable {
}
