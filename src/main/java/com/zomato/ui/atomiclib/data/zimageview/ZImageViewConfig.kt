package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * How a lone image row is laid out: width and height are the row's layout sizes, imageWidth and
 * imageHeight the image's, in pixels; layoutConfigData holds dimension resources for the margins.
 */
data class ZImageViewConfig(
    val width: Int,
    val height: Int,
    val imageUrl: String,
    val backgroundColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val imageWidth: Int,
    val imageHeight: Int,
    val shader: Int
) : Serializable
