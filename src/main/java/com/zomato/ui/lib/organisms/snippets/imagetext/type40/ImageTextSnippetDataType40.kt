/*
 * A snippet data model whose serialized fields describe an image card with title, subtitle, icon,
 * border, corner radius, stroke width and click actions. It implements the list, span, spacing and
 * background contracts. Equality comes from the generated data-class members.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * The "bg_color" JSON key fills snippetBgColorData, which is separate from bgColor. bgColor,
 * spanLayoutConfig and spacingConfiguration have no serialized name, so code sets them.
 * isBackgroundOutlined defaults to true when a caller leaves it out of the constructor.
 */
data class ImageTextSnippetDataType40(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") val subTitleData: TextData? = null,
        @Expose @SerializedName("icon") val iconData: IconData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
        @Expose @SerializedName("bg_color") val snippetBgColorData: ColorData? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("stroke_width") val strokeWidth: Float? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        override var bgColor: ColorData? = null,
        @Expose @SerializedName("is_outlined") var isBackgroundOutlined: Boolean? = true,
        override var spacingConfiguration: SpacingConfiguration? = null,
        @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanSizeProvider
        , SpacingProvider, RvInteractiveItem, BackgroundColorable
