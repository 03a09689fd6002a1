package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The reply of a tabbed rail's endpoint (the home's "ExploreDishes" rail and its tabs). */
data class DishPOJO(
    @SerializedName("response") val response: DishResponse? = null
) {
    val dishResponse: DishResponse? get() = response
}

/** The rail's tabs (dishes, the first one's products with it) and the rail's call to action. */
data class DishResponse(
    @SerializedName("Dishes") val dishes: List<Dish>? = null,
    @SerializedName("CTA") val cta: CTA? = null
)
