package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.content.res.Resources

/**
 * The masthead's width-to-height ratio: the screen's, read afresh on each call so that it follows
 * rotation.
 */
object AspectRatio {
    fun value(): Float {
        val metrics = Resources.getSystem().displayMetrics
        return if (metrics.heightPixels > 0) metrics.widthPixels.toFloat() / metrics.heightPixels else 1f
    }
}
