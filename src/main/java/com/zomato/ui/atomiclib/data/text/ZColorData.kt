package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A colour as a list row keeps it for its view: the server's colour data. */
data class ZColorData(val colorData: ColorData? = null) : Serializable {
    companion object {
        @JvmStatic
        fun from(colorData: ColorData?): ZColorData = ZColorData(colorData)
    }
}
