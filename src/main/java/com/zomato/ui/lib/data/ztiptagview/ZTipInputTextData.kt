/*
 * Extends InputTextData for a tip entry field: a right button, min and max tip limits as bare
 * numbers and as TipLimitData objects, each read from its own key.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

data class ZTipInputTextData(
        @SerializedName("right_button")
        @Expose
        val rightButton: ZCustomTipButtonData? = null,
        @SerializedName("max_tip_limit")
        @Expose
        val maxTipLimit: Int? = null,
        @SerializedName("min_tip_limit")
        @Expose
        val minTipLimit: Int? = null,
        @SerializedName("max_tip_limit_data")
        @Expose
        val maxTipLimitData : TipLimitData?=null,
        @SerializedName("min_tip_limit_data")
        @Expose
        val minTipLimitData : TipLimitData?=null,
        var isVisible: Boolean = false
        ) : InputTextData()
