/*
 * Extends TagData into a location pill that carries a JSON-mapped border and tooltip.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

/**
 * The generated equals and hashCode use only border and tooltipDataContainer, so two pills that
 * differ only in inherited TagData fields compare equal. border overrides the BorderConfig
 * property as a var.
 */
data class LocationPillData(
    @SerializedName("border") @Expose override var border: Border? = null,
    @SerializedName("tooltip") @Expose private val tooltipDataContainer: ZTooltipDataContainer? = null
) : TagData(), BorderConfig
