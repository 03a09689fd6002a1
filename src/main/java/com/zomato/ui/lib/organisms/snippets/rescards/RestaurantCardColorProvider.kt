/*
 * Exposes an optional color value for restaurant card implementers.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData

interface RestaurantCardColorProvider {
    val colorData: ColorData?
}
