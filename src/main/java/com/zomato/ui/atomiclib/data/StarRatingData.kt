/*
 * A rating that adds an icon, read from "icon", to RatingData's value and colours.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StarRatingData(
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null
) : RatingData()
