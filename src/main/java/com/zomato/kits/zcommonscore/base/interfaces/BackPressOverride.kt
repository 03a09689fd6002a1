package com.zomato.kits.zcommonscore.base.interfaces

/**
 * A bottom sheet that takes the back press in place of the dialog's own handling.
 */
interface BackPressOverride {
    fun handleBackPress()
}
