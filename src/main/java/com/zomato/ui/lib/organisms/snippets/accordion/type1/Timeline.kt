/*
 * Holds the parsed form of a timeline snippet: an image, a column of subtitles, a list of timeline
 * entries, a connecting link, and primary and secondary click actions, along with size and
 * collapse fields. Fields marked with @SerializedName are filled from those JSON keys, while
 * spanLayoutConfig and bgColor carry no JSON annotations and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Each entry in items may be null, and each is decoded by TimelineItem's own adapter, which picks
 * the payload class from that entry's type.
 */
data class Timeline(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<TextData?>? = null,
    @SerializedName("items") @Expose private val items: List<TimelineItem?>? = null,
    @SerializedName("connecting_link") @Expose val connectingLink: ConnectingLink? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("height") @Expose private var height: Int? = null,
    @SerializedName("width") @Expose private var width: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var bgColor: ColorData? = null,
    @SerializedName("collapsed_state") @Expose private var collapsedState: Boolean? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    SpanSizeProvider
