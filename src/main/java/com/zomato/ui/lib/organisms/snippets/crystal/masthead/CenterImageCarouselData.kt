/*
 * Wraps a JSON list of carousel items plus an optional Float items_per_screen; the list is private
 * and reachable only through getImageItems.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CenterImageCarouselData(
    @Expose
    @SerializedName("items")
    private val imageItemsData: ArrayList<ImageTextData>? = null,
    @Expose
    @SerializedName("items_per_screen")
    val itemsPerScreen: Float? = null,
) : Serializable {
    fun getImageItems(): ArrayList<ImageTextData>? = imageItemsData
}
