package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

/**
 * Pill rails built ahead of time, handed out once each to the rail renderer that asks to reuse
 * one; nothing in the app builds them ahead yet, so the renderer builds its own.
 */
object HorizontalPillViewCache {
    private val views = ArrayDeque<HorizontalPillView>()

    fun obtain(): HorizontalPillView? = views.removeFirstOrNull()

    fun clear() = views.clear()
}
