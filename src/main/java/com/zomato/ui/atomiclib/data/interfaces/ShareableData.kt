package com.zomato.ui.atomiclib.data.interfaces

/** A list row that a sheet's snapshot share includes when it says so. */
interface ShareableData {
    fun isShareable(): Boolean
}
