/*
 * Holds a list of tag items and an optional orientation, read by Gson from JSON, as one recycler
 * item; both stay null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ImageTagBottomContainer(
    @SerializedName("items")
    @Expose
    val items: List<ImageTagBottomContainerItem>? = null,
    @SerializedName("orientation")
    @Expose
    var orientation: Orientation? = null
) : RecyclerItemData
