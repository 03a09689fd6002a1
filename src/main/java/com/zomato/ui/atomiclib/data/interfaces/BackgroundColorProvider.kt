package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * An item whose background colour can be set; null leaves the view default.
 */
interface BackgroundColorProvider {
    var bgColor: ColorData?
}
