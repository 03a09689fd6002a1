package com.zomato.chatsdk.baseClasses

/** A chat sheet that handles the back key itself; the base sheet dismisses it afterwards. */
interface ChatSheetCallbacks {
    fun onSheetBackPressed()
}
