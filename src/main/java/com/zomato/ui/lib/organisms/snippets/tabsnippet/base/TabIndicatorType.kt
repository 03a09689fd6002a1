package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The tab rail's mode ("tab_mode"): scrollable tabs or tabs fixed across the width.
 */
@Keep
enum class TabIndicatorType {
    @SerializedName("scrollable")
    SCROLLABLE,
    @SerializedName("fixed")
    FIXED
}
