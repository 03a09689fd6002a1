package com.zomato.android.zcommons.filters.pills.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A section of filter pills in a list, painted in its own background colour. */
class PillsSectionData(
    @SerializedName("bg_color")
    @Expose
    val backgroundColor: ColorData? = null
) : RecyclerItemData
