/*
 * Holds optional images for an asset's initial, intermediate and final states. As a data class,
 * two instances with equal images compare equal.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class Asset(
    @Expose
    @SerializedName("initial")
    val initial: ImageData? = null,
    @Expose
    @SerializedName("intermediate")
    val intermediate: ImageData? = null,
    @Expose
    @SerializedName("final")
    val `final`: ImageData? = null
) : Serializable
