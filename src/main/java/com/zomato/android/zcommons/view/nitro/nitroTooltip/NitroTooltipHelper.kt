/*
 * Holds one private Handler bound to the main thread's looper.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.os.Handler
import android.os.Looper

class NitroTooltipHelper {
    private val handler = Handler(Looper.getMainLooper())
}
