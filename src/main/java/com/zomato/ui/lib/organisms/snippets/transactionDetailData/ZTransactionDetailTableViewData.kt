/*
 * Describes one transaction-detail table snippet: a list of row items plus the container's
 * background, border, corner, separator and gradient styling, read through Gson keys.
 * ZTransactionDetailTableViewRenderer matches this class to a ZTransactionDetailTableView. The
 * getters below give read access to the private parsed rows and styling. Spacing, layout, margin,
 * elevation and snapshot values carry no annotation tying them to a JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.data.ContainerStyleProvider

/**
 * cornerRadiusModel (key corners) and cornerRadius (key corner_radius) are separate properties,
 * and nothing here reconciles them. layoutConfigData is the only property that is never null: it
 * starts as a fresh LayoutConfigData.
 */
data class ZTransactionDetailTableViewData(

    @[SerializedName("bg_color") Expose]
    private val bgColor: ColorData? = null,

    @[SerializedName("border_color") Expose]
    private val borderColor: ColorData? = null,

    @[SerializedName("corners") Expose]
    var cornerRadiusModel: CornerRadiusData? = null,

    @[SerializedName("separator") Expose]
    private val separatorData: SnippetConfigSeparator? = null,

    @[SerializedName("items") Expose]
    private val itemsList: List<ZTransactionDetailTableViewItemData>? = null,

    @[SerializedName("gradient") Expose]
    val gradientColorData: GradientColorData? = null,

    private var layoutConfigData:LayoutConfigData = LayoutConfigData(),

    override var spacingConfiguration: SpacingConfiguration? = null,

    var shouldShowMargin: Boolean? = null,

    var hasElevation: Boolean? = null,

    @[SerializedName("corner_radius") Expose]
    var cornerRadius: Int? = null,

    private var shouldIncludeInSnapshot: Boolean? = null

) : BaseSnippetData(),SpacingProvider, ContainerStyleProvider , RecyclerItemData {
    /**
     * Returns the rows as parsed. The result is null when items is missing, and an empty JSON
     * array gives an empty list.
     */
    fun getItems(): List<ZTransactionDetailTableViewItemData>? {
        return itemsList
    }

    /**
     * This getter and the next two give read-only access to private parsed styling. Each returns
     * null when its key was absent.
     */
    fun getBorderColor(): ColorData? {
        return borderColor
    }

    fun getBgColor(): ColorData? {
        return bgColor
    }

    fun getSeparatorData(): SnippetConfigSeparator? {
        return separatorData
    }
}
