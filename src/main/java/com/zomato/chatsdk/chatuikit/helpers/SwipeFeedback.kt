package com.zomato.chatsdk.chatuikit.helpers

import android.view.HapticFeedbackConstants
import android.view.View

/** The short buzz when a swipe on a bubble goes through. */
fun View.performSwipeFeedback() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
