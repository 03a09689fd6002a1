/*
 * Describes one image-and-text snippet as a Gson-parsed model. Each property marked @Expose with
 * @SerializedName is filled from the snake_case JSON key named beside it, so "subtitle1" fills
 * subtitleData and "tag1" fills topTag. The object then reaches list code through the interfaces
 * it implements. The last four constructor properties carry no such annotations, so no JSON key is
 * declared for them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * private magnifyingFactor and the non-JSON layout fields, so two snippets differing only there
 * are unequal. cornerRadius, magnifyingFactor and spanLayoutConfig are var and can change after
 * parsing. totalContainerHeight defaults to Int.MIN_VALUE rather than null, so a caller reading it
 * must test for that value itself.
 */
data class V3ImageTextSnippetDataType41(
    @Expose
    @SerializedName("top_container")
    val topContainerData: V3Type41TopContainerData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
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
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val rating: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("icon_tags")
    val tags: TagsDataWithWeight? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("tag1")
    val topTag: TagData? = null,
    private var magnifyingFactor: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val secondaryClickActions: List<ActionItemData>? = null,
    val totalContainerHeight: Int = Int.MIN_VALUE
) : BaseSnippetData(), ActionDataProvider, RecyclerItemData, CountProvider, RvHelperMarker,
    SpanSizeProvider
