/*
 * Holds one type-3 filter item's data, which adds an image, a subtitle and a last-row flag to what
 * type 2 carries, and exposes it through BaseFilterData, ContentHolder and LastRowItemHolder.
 * Annotated fields map to JSON keys. The trailing unannotated ones are set only through the
 * constructor or setters when Gson is configured to require @Expose. After parsing, setters change
 * applied, disabled, shimmer, background, span and last-row state in place, and as a data class
 * all constructor properties, these mutable ones included, feed equals and hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.LastRowItemHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class FilterDataType3(
    @Expose
    @SerializedName("id") private val id: String? = null,
    @Expose
    @SerializedName("image") private val imageData: ImageData? = null,
    @Expose
    @SerializedName("title") private val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle") private val subtitleData: TextData? = null,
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
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    private val secondaryClickActions: List<ActionItemData>? = null,
    private val shouldInvisible: Boolean? = null,
    private val sectionId: String? = null,
    private var showShimmer: Boolean? = null,
    private var isLastRowItem: Boolean = false
) : InteractiveBaseSnippetData(), BaseFilterData, RvHelperMarker, LastRowItemHolder, ContentHolder {
    override fun getId() = id
    override fun getImageData(): ImageData? = imageData
    override fun getTitleData(): TextData? = titleData
    override fun getSubtitleData(): TextData? = subtitleData
    override fun getClickAction(): ActionItemData? = clickAction
    override fun getSecondaryClickActions() = secondaryClickActions
    override fun getSpanLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig
    override fun getBgColor() = bgColor
    override fun getSectionId() = sectionId
    // Returns the nullable value unchanged, so a missing is_applied key reads as null, not false.
    override fun getIsApplied() = isApplied
    override fun isDisabled() = isDisabled
    override fun getPostKey() = postKey
    fun getColorConfig() = colorConfig
    fun getCrossIcon() = crossIcon
    fun getElevation() = elevation
    // isLastRowItem is the only non-nullable flag and defaults to false, so an item never passed
    // to setLastRowItem reports false rather than null.
    override fun isLastRowItem() = isLastRowItem
    fun getShowShimmer() = showShimmer
    fun getCornerRadius() = cornerRadius
    // Unlike type 2, shouldInvisible can be read here; it has no @SerializedName key and no
    // setter, so it holds whatever the constructor received, null by default.
    fun getShouldInvisible() = shouldInvisible

    override fun setBgColor(data: ColorData?) {
        this.bgColor = data
    }

    override fun setSpanLayoutConfig(u: SpanLayoutConfig?) {
        this.spanLayoutConfig = u
    }

    override fun setIsDisabled(b: Boolean?) {
        isDisabled = b
    }

    // This flag is a primary-constructor property of a data class, so setting it changes equals
    // and hashCode: two otherwise identical items stop comparing equal once only one is marked
    // last in its row.
    override fun setLastRowItem(b: Boolean) {
        isLastRowItem = b
    }

    override fun setIsApplied(b: Boolean?) {
        isApplied = b
    }

    override fun setShowShimmer(b: Boolean?) {
        showShimmer = b
    }
}
