/*
 * One selectable tag shown under a rating, usable as a recycler list item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Only id and title come from named JSON keys. isSelected starts false and rating starts null, and
 * callers can change both after parsing.
 */
data class RatingTagData(
    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    var isSelected: Boolean?=false,

    var rating: Int? = null
):RecyclerItemData
