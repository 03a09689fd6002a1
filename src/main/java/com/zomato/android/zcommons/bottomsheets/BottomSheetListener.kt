package com.zomato.android.zcommons.bottomsheets

/** A screen that opens the kit's bottom sheets, told when one is dismissed or closed. */
interface BottomSheetListener {
    fun onGenericBottomSheetDismissed()
    fun shouldShowLoader(): Boolean
    fun onSheetClosed() {}
}
