/*
 * Holds a badge's optional color, which Gson reads from the "color" key; the class is Serializable
 * so it can be passed around.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class BadgeData(
    @SerializedName("color") @Expose val colorData: ColorData? = null,
    ): Serializable
