/*
 * Groups a list of title-only items with optional border and background colors. As a plain class
 * it compares by reference, not by content.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlertDataContainerData(
    @Expose
    @SerializedName("items")
    val items: List<AlertDataContainerDataItem>? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
