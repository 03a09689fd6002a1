/*
 * Data holding a gradient colour that callers can both read and replace, or null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData

interface GradientColorProvider {
    var gradientColorData: GradientColorData?
}
