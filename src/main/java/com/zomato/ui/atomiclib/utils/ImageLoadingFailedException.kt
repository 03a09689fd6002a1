package com.zomato.ui.atomiclib.utils

/**
 * Exception thrown when image loading fails
 *
 */
internal class ImageLoadingFailedException(
    message: String?,
    cause: Throwable?,
) : Exception(message, cause)
