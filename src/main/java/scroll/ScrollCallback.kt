package scroll

/**
 * Told of each scroll of a web view, with its new horizontal and vertical offsets.
 */
interface ScrollCallback {
    fun onScrollChanged(l: Int, t: Int)
}
