package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One category of a cart's CartData: its name, its heading and its products. */
@Parcelize
data class CartCategory(
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null
) : Parcelable
