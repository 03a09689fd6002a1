package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

/**
 * Where a button's content sits in its width.
 */
enum class ButtonAlignment {
    @SerializedName("left")
    LEFT,

    @SerializedName("center")
    CENTER,

    @SerializedName("right")
    RIGHT
}
