/*
 * Holds the parsed data for a selectable image-and-text tile, which Gson maps from JSON through
 * the @SerializedName keys. Its interfaces let a list treat it as a recycler item with an id, a
 * title, click actions, a selection state and a span layout. isSelected and spanLayoutConfig are
 * var, so selection and grid sizing can be reassigned on the object after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionsProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * Unlike the other constructor properties, secondaryClickActions and spanLayoutConfig carry no
 * Gson annotations.
 */
data class V4ImageTextSnippetType14Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("color_config") val colorConfig: ColorConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, SpanLayoutHolder, SelectableProvider, ClickActionsProvider, TitleProvider {

    /**
     * This is declared in the class body rather than the constructor, so the data class leaves it
     * out of equals, hashCode, copy and toString. Two items that differ only here compare equal.
     */
    var layoutId: String? = null


    /**
     * Pairs the background colour and border used in the default state with those used in the
     * selected state. Any entry may be null.
     */
    data class ColorConfig(
        @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
        @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
        @Expose @SerializedName("selected_border") val selectedBorder: Border? = null,
        @Expose @SerializedName("default_border") val defaultBorder: Border? = null
    ) : Serializable

    data class OverlayContainerData(
        @Expose @SerializedName("images") private var images: List<ImageData>? = null
    ) : Serializable
}
