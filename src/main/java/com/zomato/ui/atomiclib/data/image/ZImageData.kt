package com.zomato.ui.atomiclib.data.image

/**
 * An ImageData that a view shows with a placeholder (a theme attribute) while it loads.
 */
open class ZImageData @JvmOverloads constructor(
    url: String? = null,
    var placeholderAttr: Int? = null
) : ImageData(url) {

    companion object {
        /** A copy of the image's url and size, or null with no image. */
        @JvmStatic
        @JvmOverloads
        fun from(image: ImageData?, placeholderAttr: Int? = null): ZImageData? = image?.let {
            ZImageData(it.url, placeholderAttr).apply {
                width = it.width
                height = it.height
                aspectRatio = it.aspectRatio
                scaleType = it.scaleType
                cornerRadius = it.cornerRadius
                bgColor = it.bgColor
            }
        }

        @JvmStatic
        fun create(image: ImageData?): ZImageData? = from(image)
    }
}
