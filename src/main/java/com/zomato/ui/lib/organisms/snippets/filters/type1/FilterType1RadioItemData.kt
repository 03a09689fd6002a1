/*
 * One radio option inside a type 1 filter, parsed by Gson and exposed through the FilterItemData
 * interface. Its applied state is kept in the single private isApplied field. That field can be
 * reached through isSelected, isApplied() and setApplied, so changing it through any one of them
 * shows through all of them. Shimmer and span layout config live only in code, not in JSON.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * As a data class, its generated equals, hashCode and copy cover every constructor property,
 * including private vars such as isApplied, showShimmer and spanLayoutConfig. Changing any of them
 * changes the hash.
 */
data class FilterType1RadioItemData(

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("cross_icon")
    private val crossIcon: IconData? = null,

    @Expose
    @SerializedName("elevation")
    private val elevation: Float? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("post_key")
    private val postKey: String? = null,

    @Expose
    @SerializedName("is_applied")
    private var isApplied: Boolean? = null,

    @Expose
    @SerializedName("is_disabled")
    override var isDisabled: Boolean? = null,

    @Expose
    @SerializedName("color_config")
    private val colorConfig: FilterItemColorConfig? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    private val cornerRadius : Int? = null,

    val secondaryClickActions: List<ActionItemData>? = null,

    private var spanLayoutConfig: SpanLayoutConfig? = null,

    private var shouldInvisible: Boolean? = null,

    override val sectionId: String? = null,

    private var showShimmer: Boolean? = null
) : BaseTrackingData(), FilterItemData {

    /** The filter list's name for the applied state. */
    override var isSelected: Boolean?
        get() = isApplied
        set(value) {
            // Writes the same field that setApplied writes.
            isApplied = value
        }

    /**
     * Returns null when the JSON left is_applied out, so callers must treat null apart from false.
     */
    fun isApplied(): Boolean? = isApplied

    /**
     * The only public read of post_key, since the property is private.
     */
    fun getPostKey(): String? = postKey

    /**
     * Changes equality and hash of this instance, because isApplied is a constructor property.
     */
    fun setApplied(applied: Boolean?) {
        isApplied = applied
    }

    /**
     * Stored only. Nothing in this class reads it back.
     */
    fun setShowShimmer(show: Boolean?) {
        this.showShimmer = show
    }

    /**
     * Set in code after parsing, since this property has no JSON key.
     */
    fun setSpanLayoutConfig(config: SpanLayoutConfig?) {
        spanLayoutConfig = config
    }

    /**
     * Returns null until setSpanLayoutConfig has been called.
     */
    fun getSpanLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig
}
