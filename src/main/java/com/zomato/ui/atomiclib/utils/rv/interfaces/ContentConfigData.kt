/*
 * Carries an optional background gradient and border, both null by default, read from the JSON
 * keys bg_gradient and border_data, and Serializable for Java serialization.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

data class ContentConfigData(

    @SerializedName("bg_gradient")
    @Expose
    val contentBgGradient: GradientColorData? = null,

    @SerializedName("border_data")
    @Expose
    val contentBorderData: Border? = null

) : Serializable
