package com.zomato.kits.zcommonscore.base.interfaces

/**
 * The listener of a commons kit screen, told the kit tag that the screen was started with.
 */
interface CommonsFragmentCallbacks {
    fun setCurrentTag(tag: String)
}
