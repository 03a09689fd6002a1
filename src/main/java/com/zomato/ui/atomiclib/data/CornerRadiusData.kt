package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * Which corners of a card are rounded, clockwise from the top left.
 */
data class CornerRadiusData @JvmOverloads constructor(
    val topLeft: Boolean = true,
    val topRight: Boolean = true,
    val bottomRight: Boolean = true,
    val bottomLeft: Boolean = true
) : Serializable {

    /** The eight radii (two per corner, clockwise from the top left) for a corner radius. */
    fun toRadii(radius: Float): FloatArray {
        fun r(on: Boolean) = if (on) radius else 0f
        return floatArrayOf(
            r(topLeft), r(topLeft), r(topRight), r(topRight),
            r(bottomRight), r(bottomRight), r(bottomLeft), r(bottomLeft)
        )
    }
}
