/*
 * One option row of TooltipDataType1. Title, subtitle and image fill ContentDataProvider directly,
 * click_action holds the tap action, and selection_config supplies the selected flag and the
 * per-state titles. Data-class equality covers all five fields.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TooltipType1ItemData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("selection_config")
    @Expose
    val selectionConfig: ToolTipSelectionConfig? = null
) : BaseTrackingData(), ContentDataProvider
