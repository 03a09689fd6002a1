package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The product group that one tab of the home's tabbed rail stands for; tabs are matched by id. A
 * tab's action names the endpoint of its products; the tab's products come back under a dish too.
 */
@Parcelize
data class Dish(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("Products") val products: List<ProductV2>? = null
) : Parcelable
