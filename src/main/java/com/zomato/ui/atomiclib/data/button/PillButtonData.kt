/*
 * Extends ButtonData with an optional should_show_shadow flag read from JSON.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PillButtonData : ButtonData() {
    @Expose
    @SerializedName("should_show_shadow")
    val shouldShowShadow: Boolean? = null
}
