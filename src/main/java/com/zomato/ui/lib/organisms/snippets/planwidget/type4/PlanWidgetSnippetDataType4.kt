/*
 * Models a plan widget snippet parsed by Gson. It has a header with title, suffix image, subtitle,
 * background image and right title, a list of accordion items, an optional bottom container and
 * bottom strip, top and bottom separators, and a click action. It extends BaseSnippetData and
 * implements RecyclerItemData and RvHelperMarker, and it overrides bgColor for
 * BackgroundColorable. Every property is nullable with a null default, so any absent JSON key
 * leaves its property null.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8

data class PlanWidgetSnippetDataType4(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("suffix_title_image")
    @Expose
    private val suffixTitleImage: ImageData? = null,
    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null,
    @SerializedName("right_title")
    @Expose
    private val rightTitle: TextData? = null,
    @SerializedName("items")
    @Expose
    private val items: List<AccordionSnippetDataType8>? = null,
    @SerializedName("bottom_container")
    @Expose
    private val bottomContainer: BottomContainerData? = null,
    @SerializedName("top_separator")
    @Expose
    private val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator")
    @Expose
    private val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_strip")
    @Expose
    private val bottomStrip: BottomStripData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    private val actionItemData: ActionItemData? = null,
    @SerializedName("should_show_shimmer")
    @Expose
    private var shouldShowShimmer: Boolean? = null,
    @SerializedName("items_top_margin")
    @Expose
    private var itemsTopMargin: Int? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, RvHelperMarker
