/*
 * Holds one type-2 filter chip's data as parsed from JSON by Gson and exposes it through the
 * BaseFilterData and snippet interfaces. Fields marked @Expose and @SerializedName map to JSON
 * keys. The trailing unannotated fields are set only through the constructor or setters when Gson
 * is configured to require @Expose. After parsing, the setters change applied, disabled, shimmer,
 * background and span state in place, and because this is a data class every constructor property,
 * mutable ones included, feeds equals and hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class FilterDataType2(
    @Expose
    @SerializedName("id") private val id: String? = null,
    @Expose
    @SerializedName("title") private val titleData: TextData? = null,
    @Expose
    @SerializedName("cross_icon") private val crossIcon: IconData? = null,
    @Expose
    @SerializedName("elevation") private val elevation: Float? = null,
    @Expose
    @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("post_key") private val postKey: String? = null,
    @Expose
    @SerializedName("is_applied") private var isApplied: Boolean? = null,
    @Expose
    @SerializedName("is_disabled") private var isDisabled: Boolean? = null,
    @Expose
    @SerializedName("color_config") private val colorConfig: FilterItemColorConfig? = null,

    @Expose
    @SerializedName("bg_color") private var bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    private val secondaryClickActions: List<ActionItemData>? = null,
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    private val shouldInvisible: Boolean? = null,
    private val sectionId: String? = null,
    private var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(), BaseFilterData, RvHelperMarker {
    /**
     * The properties are private, so these explicit functions are their only accessors and
     * implement the interface getters without clashing with generated ones; each return type is
     * inferred as the field's nullable type.
     */
    override fun getId() = id
    override fun getTitleData(): TextData? = titleData
    override fun getClickAction(): ActionItemData? = clickAction
    override fun getSecondaryClickActions() = secondaryClickActions
    override fun getSpanLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig
    override fun getBgColor() = bgColor
    override fun getSectionId() = sectionId
    /**
     * Returns the raw Boolean?, so an absent is_applied key stays null rather than becoming false,
     * and callers decide what null means.
     */
    override fun getIsApplied() = isApplied
    override fun isDisabled() = isDisabled
    override fun getPostKey() = postKey
    fun getColorConfig() = colorConfig
    fun getCrossIcon() = crossIcon
    fun getElevation() = elevation
    fun getShowShimmer() = showShimmer
    fun getCornerRadius() = cornerRadius

    override fun setBgColor(data: ColorData?) {
        this.bgColor = data
    }

    override fun setSpanLayoutConfig(u: SpanLayoutConfig?) {
        this.spanLayoutConfig = u
    }

    override fun setIsDisabled(h: Boolean?) {
        isDisabled = h
    }

    /**
     * Changing isApplied on an item already in a list changes its equals and hashCode: a copy
     * equal to it while both were false stops being equal once this sets true.
     */
    override fun setIsApplied(g: Boolean?) {
        this.isApplied = g
    }

    override fun setShowShimmer(b: Boolean?) {
        showShimmer = b
    }
}
