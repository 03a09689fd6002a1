/*
 * Pairs a top and a bottom text-switcher container with an optional border, all read from JSON by
 * Gson.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Either container, or the border, stays null when its key is absent from the payload.
 */
data class TextSwitcherCustomViewData(
    @Expose @SerializedName("top_container") val topContainer: TextSwitcherCustomContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: TextSwitcherCustomContainerData? = null,
    @Expose @SerializedName("border") val border: Border? = null
) : Serializable {

    private var visible:Boolean = true

    private var durationMillis:Long = 1000;
}
