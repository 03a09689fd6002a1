/*
 * Carries optional scale, alpha, animation duration and drawing-order settings for a gallery page
 * transformer; every field defaults to null.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

class PageTransformerData(
    val minScale: Float? = null,
    val animationDuration: Int? = null,
    val reverseDrawingOrder: Boolean? = null,
    val maxScale: Float? = null,
    val minAlpha: Float? = null,
    val layoutConfig: LayoutConfigData? = null
): Serializable
