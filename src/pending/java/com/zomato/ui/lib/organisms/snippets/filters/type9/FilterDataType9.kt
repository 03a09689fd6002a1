package com.zomato.ui.lib.organisms.snippets.filters.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4

class FilterDataType9(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("image") @Expose private val imageData: ImageData? = null,
    @SerializedName("title") @Expose private val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitleData: TextData? = null,
    @SerializedName("cross_icon") @Expose private val crossIcon: IconData? = null,
    @SerializedName("elevation") @Expose private val elevation: Float? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("post_key") @Expose private val postKey: String? = null,
    @SerializedName("is_applied") @Expose override var applied: Boolean? = null,
    @SerializedName("is_disabled") @Expose override var isDisabled: Boolean? = null,
    @SerializedName("color_config") @Expose private val colorConfig: FilterItemColorConfig? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose private val cornerRadius: Int? = null,
    private val secondaryClickActions: List<ActionItemData>? = null,
    private var rvHelper: SpanLayoutConfig? = null,
    private var shouldInvisible: Boolean? = null,
    private val sectionId: String? = null,
    private var showShimmer: Boolean? = null,
    private var isLastRowItem: Boolean = false
) : FilterDataType4() {
    /**
     * Each value sits in a private field and is exposed only through the FilterDataType4 getter
     * overrides, so the base type reads them without knowing this class.
     */
    override fun getPostKey(): String? = postKey

    override fun getColorConfig(): FilterItemColorConfig? = colorConfig

    override fun getCrossIcon(): IconData? = crossIcon

    /**
     * showShimmer, rvHelper, bgColor and isLastRowItem have setters because they change after
     * parsing. The other fields stay as parsed.
     */
    override fun getShowShimmer(): Boolean? = showShimmer

    override fun setShowShimmer(showShimmer: Boolean?) {
        this.showShimmer = showShimmer
    }

    override fun getElevation() = elevation

    override fun getShouldInvisible(): Boolean? = shouldInvisible

    override fun getRvHelper(): SpanLayoutConfig? = rvHelper

    override fun setRvHelper(rvHelper: SpanLayoutConfig?) {
        this.rvHelper = rvHelper
    }

    override fun getSectionId(): String? = sectionId

    override fun getBgColor(): ColorData? = bgColor

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun getClickAction(): ActionItemData? = clickAction

    override fun getImageData(): ImageData? = imageData

    override fun getSecondaryClickActions(): List<ActionItemData>? = secondaryClickActions

    override fun getSubtitleData(): TextData? = subtitleData

    override fun getTitleData(): TextData? = titleData

    /**
     * This flag is non-null and defaults to false, unlike the nullable flags above.
     */
    override fun isLastRowItem(): Boolean = isLastRowItem

    override fun setLastRowItem(lastRowItem: Boolean) {
        isLastRowItem = lastRowItem
    }

    override fun getCornerRadius(): Int? = cornerRadius

}
