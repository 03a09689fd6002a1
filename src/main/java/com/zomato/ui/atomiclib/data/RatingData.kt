/*
 * Gson-mapped rating value with star colours, layered on TagData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RatingData : TagData(), Serializable {

    /**
     * The JSON key "value" fills rating.
     */
    @SerializedName("value")
    @Expose
    var rating: Double? = null
    /**
     * When reading, Gson accepts either "starColor" or "star_color" for this field, and it writes
     * the field back as "starColor".
     */
    @SerializedName(alternate = ["star_color"], value = "starColor")
    @Expose
    var starColor: ColorData? = null
    @SerializedName("star_unfilled_color")
    @Expose
    var starUnfilledColor: ColorData? = null
    @SerializedName("default_color")
    @Expose
    var defaultColor: ColorData? = null

}
