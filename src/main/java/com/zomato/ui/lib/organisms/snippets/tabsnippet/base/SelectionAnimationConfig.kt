/*
 * Gson-mapped should_enable_back_button_flow flag, null when absent, on a subclass of
 * BaseTrackingData that inherits its members.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class SelectionAnimationConfig(
    @Expose
    @SerializedName("should_enable_back_button_flow")
    val shouldEnableBackButtonFlow: Boolean? = null
) : BaseTrackingData()
