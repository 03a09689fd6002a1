package com.zomato.ui.lib.organisms.snippets.filters.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterDataBase
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class FilterDataType7(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("cross_icon")
    val crossIcon: IconData? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("post_key")
    override val postKey: String? = null,
    @Expose
    @SerializedName("is_applied")
    override var isApplied: Boolean? = null,
    @Expose
    @SerializedName("is_disabled")
    override var isDisabled: Boolean? = null,
    @Expose
    @SerializedName("color_config")
    val colorConfig: FilterItemColorConfig? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(), FilterDataBase, RvHelperMarker, ContentHolder
