package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner

/**
 * The renderer lists of a screen's snippet lists, built on RendererBuilder's common snippet
 * renderers; a snippet's interactions go to the listener, as far as it takes each kind.
 */
object RendererListUtils {

    /**
     * A horizontal list's renderers: the given ones first, then the common ones. The divider flag
     * is the caller's wish for dividers between items, which the common renderers do not draw.
     */
    @JvmStatic
    fun getHorizontalRenderers(listener: Any?, items: List<Any>, needDivider: Boolean?): ArrayList<Any> =
        ArrayList<Any>(items).apply { addAll(RendererBuilder.build(listener)) }

    /**
     * A vertical list's renderers: the top ones, the common ones, then the bottom ones and the two
     * further lists where given. The shadow, spacing and lifecycle arguments are the screen's
     * settings for its list, which none of these renderers reads.
     */
    @JvmStatic
    fun getVerticalRenderers(
        listener: Any?,
        topItems: List<Any>? = null,
        bottomItems: List<Any>? = null,
        extraTopItems: List<Any>? = null,
        extraBottomItems: List<Any>? = null,
        showTopShadow: Boolean? = false,
        showTopSpacing: Boolean? = false,
        lifecycleOwner: LifecycleOwner? = null
    ): ArrayList<Any> = ArrayList<Any>().apply {
        extraTopItems?.let { addAll(it) }
        topItems?.let { addAll(it) }
        addAll(RendererBuilder.build(listener))
        bottomItems?.let { addAll(it) }
        extraBottomItems?.let { addAll(it) }
    }
}
