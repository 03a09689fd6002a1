package util

object MathUtils {
    /** The length of the diagonal of a [width] by [height] rectangle, e.g. 60 and 80 give 100. */
    fun hypot(width: Int, height: Int): Float =
        kotlin.math.hypot(width.toFloat(), height.toFloat())
}
