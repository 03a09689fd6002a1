/*
 * Declares a nullable color that restaurant card sources must supply.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData

interface RestaurantCardColorSource {
    val colorData: ColorData?
}
