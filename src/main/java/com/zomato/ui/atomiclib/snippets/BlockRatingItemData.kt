package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A rating of type "block"; its alignment places the row of blocks. */
data class BlockRatingItemData(
    @Expose @SerializedName("alignment") val alignment: String? = null,
) : Serializable
