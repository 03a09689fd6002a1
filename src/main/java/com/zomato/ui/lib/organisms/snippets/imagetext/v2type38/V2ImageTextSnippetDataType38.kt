/*
 * Holds the data for one image-and-text snippet in a recycler list: an image, a title, a post
 * body, click actions, a bottom-right icon, and a SelectedOverlayData used for the overlay. Gson
 * fills the annotated fields from JSON. The properties marked override meet the contracts of the
 * implemented interfaces, so shared list helpers can read spacing, span size, title, click action,
 * selection, id and background without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

 data class V2ImageTextSnippetDataType38(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("overlay_icon")
    val imageBottomRightIcon: IconData? = null,
    @Expose
    @SerializedName("overlay_data")
    val selectedOverLayConfig: SelectedOverlayData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("show_custom_view")
    val showCustomView: Boolean? = false,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), ContentHolder, RecyclerItemData, RvHelperMarker, SpacingProvider,
    SpanSizeProvider, TitleProvider, ClickActionProvider, SelectableData, Identifiable, BackgroundColorable
