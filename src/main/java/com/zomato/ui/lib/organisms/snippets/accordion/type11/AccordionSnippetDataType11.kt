/*
 * Holds the server-driven data for a type-11 accordion snippet, all parsed by Gson through the
 * serialized names. The snippet has an optional top container with its own expand state and right
 * icon, and a list of item rows. A separate ExpandData block carries a collapse count and the
 * expand and collapse button texts. The outer class joins the recycler list and click handling
 * through InteractiveBaseSnippetData and RecyclerItemData. Through BackgroundColorable, its
 * background colour can be replaced after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

import java.io.Serializable

data class AccordionSnippetDataType11(
    @Expose(serialize = true, deserialize = true) @SerializedName("top_container") val topContainerData: TopContainer? = null,
    @Expose @SerializedName("items") val itemsList: List<AccordionSnippetDataType11Item>? = null,
    @Expose @SerializedName("should_remove_start_margin") val shouldRemoveStartMargin: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("expand_data") val expandData: ExpandData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), BackgroundColorable, RecyclerItemData {

    /**
     * One row of the item list, with a background colour, an image, a title and a separate top
     * image, all nullable with null defaults.
     */
    data class AccordionSnippetDataType11Item(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("top_image") val topImageData: ImageData? = null
    ) : Serializable

    /**
     * Header block of the accordion with colour, image, title and subtitle. Its own expand state
     * sits under the same "expand_data" key name, nested here rather than at the outer level.
     */
    data class TopContainer(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("expand_data") val topContainerExpandedData: TopContainerExpandedData? = null
    ) : Serializable

    /**
     * isExpanded is a var, so the top container's open state can be changed in place after
     * parsing. Tracking fields come from BaseTrackingData.
     */
    data class TopContainerExpandedData(
        @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
    ) : BaseTrackingData(), Serializable

    /**
     * Expand state for the item list, kept apart from the top container's state. Only isExpanded
     * is mutable, while collapseCount and both button texts are fixed once parsed. A missing
     * collapseCount stays null here and gets no numeric fallback.
     */
    data class ExpandData(
        @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
        @Expose @SerializedName("collapse_count") val collapseCount: Int? = null,
        @Expose @SerializedName("expand_button") val expandButton: TextData? = null,
        @Expose @SerializedName("collapse_button") val collapseButton: TextData? = null
    ) : Serializable

}
