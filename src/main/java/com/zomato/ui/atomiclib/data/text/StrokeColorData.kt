package com.zomato.ui.atomiclib.data.text

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * The colour of a border: a ColorData from the server, or a colour int the app picked.
 */
class StrokeColorData private constructor(
    val colorData: ColorData?,
    val colorInt: Int?
) : Serializable {

    /** The colour int, or the data's colour; null when neither gives one. */
    fun resolveColor(context: Context): Int? = colorInt ?: ViewUtils2.getColorFromData(context, colorData)

    companion object {
        @JvmStatic
        fun create(colorData: ColorData?): StrokeColorData? = colorData?.let { StrokeColorData(it, null) }

        @JvmStatic
        fun fromColorData(colorData: ColorData?): StrokeColorData? = create(colorData)

        @JvmStatic
        fun build(colorData: ColorData?): StrokeColorData? = create(colorData)

        @JvmStatic
        fun fromColor(color: Int): StrokeColorData = StrokeColorData(null, color)
    }
}
