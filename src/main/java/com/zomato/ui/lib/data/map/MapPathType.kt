package com.zomato.ui.lib.data.map

import com.google.gson.annotations.SerializedName

/**
 * How a map draws a path: a solid line (drawn at once or animated), or an aerial arc.
 */
enum class MapPathType {
    @SerializedName("solid")
    SOLID,

    @SerializedName("solid_animation")
    SOLID_ANIMATION,

    @SerializedName("aerial")
    AERIAL,

    @SerializedName("aerial_generic")
    AERIAL_GENERIC
}
