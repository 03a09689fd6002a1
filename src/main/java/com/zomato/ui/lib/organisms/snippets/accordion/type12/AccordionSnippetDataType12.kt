/*
 * Describes the JSON model of a tabbed accordion snippet, which Gson reads through the serialized
 * name on each field. The root holds a list of tabs and a tab configuration. Each tab holds its
 * own list of cards, and each card may carry a bottom container. Every field is nullable and
 * defaults to null, so any key missing from the payload stays null and consumers must handle that.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

import java.io.Serializable

/**
 * Root snippet data, which can be placed in a recycler list as a RecyclerItemData; its tabs come
 * from the JSON key items, not tabs.
 */
data class AccordionSnippetDataType12(
    @Expose
    @SerializedName("items")
    val itemsList: List<AccordionSnippetDataType12Tab>? = null,
    @Expose
    @SerializedName("tab_config")
    val tabConfig: TabConfig? = null
) : BaseSnippetData(), RecyclerItemData {
    /**
     * One card inside a tab, with left, centre and right text, a background image or gradient, a
     * border color and a click action; it carries tracking data through BaseTrackingData.
     */
    data class AccordionSnippetDataType12Item(
        @Expose
        @SerializedName("left_title")
        val leftTitleData: TextData? = null,
        @Expose
        @SerializedName("bg_image")
        val bgImageData: ImageData? = null,
        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subTitleData: TextData? = null,
        @Expose
        @SerializedName("right_title")
        val rightTitleData: TextData? = null,
        @Expose
        @SerializedName("right_subtitle")
        val rightSubTitleData: TextData? = null,
        @Expose
        @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null,
        @Expose
        @SerializedName("bottom_container")
        val bottomContainerData: BottomContainerData? = null,
        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ): BaseTrackingData(), Serializable {
        /**
         * Optional strip under a card, made of a background color, an image and a title.
         */
        data class BottomContainerData(
            @Expose
            @SerializedName("bg_color")
            val bgColor: ColorData? = null,
            @Expose
            @SerializedName("image")
            val imageData: ImageData? = null,
            @Expose
            @SerializedName("title")
            val titleData: TextData? = null
        ): Serializable
    }

    /**
     * One tab. isSelected is a nullable Boolean, so a tab without is_selected holds null rather
     * than false; its cards come from the snippets key.
     */
    data class AccordionSnippetDataType12Tab(
        @Expose
        @SerializedName("is_selected")
        val isSelected: Boolean? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("footer_title")
        val footerTitleData: TextData? = null,
        @Expose
        @SerializedName("snippets")
        val snippets: List<AccordionSnippetDataType12Item>? = null
    ): BaseTrackingData(), Serializable
}
