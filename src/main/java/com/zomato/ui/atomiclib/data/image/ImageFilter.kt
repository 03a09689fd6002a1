package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** A filter that an image is drawn with, named by its type. */
data class ImageFilter(
    val type: String?,
    val data: Serializable?,
) : Serializable
