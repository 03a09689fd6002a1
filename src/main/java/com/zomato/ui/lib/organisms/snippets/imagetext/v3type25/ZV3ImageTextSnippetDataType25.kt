/*
 * Holds the server-driven content and style of one image-and-text list snippet. Gson fills it from
 * JSON through the @SerializedName keys, and ZV3ImageTextViewRendererType25 is typed to it. Most
 * fields are read-only. Selection, id, colours, corner radius, stroke width and layout hints are
 * vars, so list code can change them after parsing. The class implements many shared interfaces,
 * and most override fields exist so that generic list helpers can read a value through an
 * interface type rather than through this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.BackgroundStyled
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.StyleStateSnippetData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StateListAnimatorRemovable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import java.io.Serializable

data class ZV3ImageTextSnippetDataType25(
    @SerializedName("border_color") @Expose override val borderColor: ColorData? = null,
    @SerializedName("unselected_border_color") @Expose val unSelectedBorderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    @SerializedName("stroke_width") @Expose var strokeWidth: Int? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("top_title") @Expose val topTitle: TextData? = null,
    @SerializedName("is_inactive") @Expose override val isInactive: Boolean? = false,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = false,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    @SerializedName("size") @Expose val size: String? = null,
    @SerializedName("payload") @Expose override val payload: ActionItemData? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var shouldRemoveSubtitleMargin: Boolean? = null,
    @SerializedName("group_id")
    @Expose
    override val groupId: String? = null,
@SerializedName("tooltip_data") @Expose val tooltipData: TooltipActionData?= null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    @SerializedName("corner_radius_data")
    @Expose
    var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("interactive_snippet_data")
    @Expose
    val interactiveSnippetData: InteractiveSnippetDataType3? = null,
) : InteractiveBaseSnippetData(), RvHelperMarker, Serializable, RecyclerItemData, BackgroundColorable, CountProvider,
    StyleStateSnippetData, Identifiable, StateListAnimatorRemovable, BackgroundStyled, SelectableData, SpanSizeProvider,
    RvInteractiveItem, TitleSubtitleProvider
