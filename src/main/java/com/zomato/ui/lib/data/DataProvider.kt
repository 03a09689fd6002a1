package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * A snippet whose background may be a gradient; null leaves the plain background.
 */
interface DataProvider {
    var gradientColorData: GradientColorData?
}
