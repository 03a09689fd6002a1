package com.zomato.kits.zcommonscore.base.interfaces

/** The commons kit's back-press handler, under the name that the kit's screens import. */
typealias BackPressHandler = com.zomato.android.zcommons.baseClasses.BackPressHandler

/**
 * A screen that hands back presses to the child that it names first: the press is handled when
 * that child handles it.
 */
interface BackPressPropagator : com.zomato.android.zcommons.baseClasses.BackPressPropagator {
    fun getBackPressHandler(): BackPressHandler?

    override fun handleBackPress(): Boolean = getBackPressHandler()?.handleBackPress() == true
}
