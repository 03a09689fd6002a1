package com.zomato.android.zcommons.genericForm

/** A screen with a bottom bar, telling whether it shows now. */
interface BottomBarOwner {
    val isBottomBarVisible: Boolean
}
