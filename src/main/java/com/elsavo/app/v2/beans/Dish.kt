package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The product group that one tab of the home's tabbed rail stands for; tabs are matched by id. */
@Parcelize
data class Dish(
    @SerializedName("Id") val id: Int? = null
) : Parcelable
