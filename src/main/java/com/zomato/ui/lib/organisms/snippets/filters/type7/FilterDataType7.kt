/*
 * Gson model for one filter chip in a list. Fields marked with Expose and SerializedName are read
 * from the JSON keys shown, while secondaryClickActions, spanLayoutConfig, shouldInvisible,
 * sectionId and showShimmer can only be set from code. The var fields such as isApplied,
 * isDisabled and bgColor may be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The
 * data-class equals and hashCode cover all parameters, including the mutable ones, so toggling
 * isApplied changes how two items compare.
 */
data class FilterDataType7(
    @Expose
    @SerializedName("id")
    val id: String? = null,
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
    val postKey: String? = null,
    @Expose
    @SerializedName("is_applied")
    var isApplied: Boolean? = null,
    @Expose
    @SerializedName("is_disabled")
    var isDisabled: Boolean? = null,
    @Expose
    @SerializedName("color_config")
    val colorConfig: FilterItemColorConfig? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var spanLayoutConfig: SpanLayoutConfig? = null,
    var shouldInvisible: Boolean? = null,
    val sectionId: String? = null,
    var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(),  RvHelperMarker, ContentHolder
