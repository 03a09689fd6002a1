package com.zomato.android.zmediakit.mediapicker.viewmodel

import android.net.Uri

/**
 * One picked medium as the picker's list knows it: its id and where its content is.
 */
interface MediaItemInfo {
    fun mediaId(): Long
    fun mediaUri(): Uri?
}
