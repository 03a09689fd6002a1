/*
 * Groups three optional animation definitions for a bottom tab, which Gson reads from the keys
 * initial, active and inactive. A key missing from the payload leaves its field null.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class BottomTabAnimations(
    @SerializedName("initial")
    @Expose
    private var initial: AnimationData? = null,
    @SerializedName("active")
    @Expose
    private var active: AnimationData? = null,
    @SerializedName("inactive")
    @Expose
    private var inactive: AnimationData? = null
) : Serializable
