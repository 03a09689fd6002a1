/*
 * Describes the anchor of a curtain, with an optional color, an integer width and height, and the
 * id string of a target view. Gson reads each one from JSON.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class CurtainAnchorData(
    @SerializedName("color") @Expose private val color: ColorData? = null,
    @SerializedName("width") @Expose private val width: Int? = null,
    @SerializedName("height") @Expose private val height: Int? = null,
    @SerializedName("target_view_id") @Expose private val anchorTargetViewID: String? = null,
): Serializable
