/*
 * Carries one type 9 filter chip's data and extends FilterDataType4, overriding its members with
 * values Gson reads from keys such as "is_applied", "color_config" and "corner_radius". Unlike the
 * footer data it is a plain class, so two instances are equal only when they are the same object.
 * The span layout helper is private and is read and written only through getRvHelper and
 * setRvHelper.
 */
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

/**
 * applied is declared here rather than overridden, and every flag except isLastRowItem is
 * nullable, so a missing key leaves null instead of false. secondaryClickActions, rvHelper,
 * shouldInvisible, sectionId, showShimmer and isLastRowItem have no annotations and are set in
 * code.
 */
class FilterDataType9(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("cross_icon") @Expose override val crossIcon: IconData? = null,
    @SerializedName("elevation") @Expose override val elevation: Float? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("post_key") @Expose override val postKey: String? = null,
    @SerializedName("is_applied") @Expose var applied: Boolean? = null,
    @SerializedName("is_disabled") @Expose override var isDisabled: Boolean? = null,
    @SerializedName("color_config") @Expose override val colorConfig: FilterItemColorConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose override val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    private var rvHelper: SpanLayoutConfig? = null,
    override var shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null,
    override var isLastRowItem: Boolean = false
) : FilterDataType4() {







    /**
     * Returns the helper last stored, or null if neither the constructor nor setRvHelper supplied
     * one.
     */
    fun getRvHelper(): SpanLayoutConfig? = rvHelper

    /**
     * Replaces the stored helper in place; passing null clears it.
     */
    fun setRvHelper(rvHelper: SpanLayoutConfig?) {
        this.rvHelper = rvHelper
    }












}
