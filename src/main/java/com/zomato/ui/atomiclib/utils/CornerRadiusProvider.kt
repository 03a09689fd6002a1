package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.ColorData

/** A card's outline: its corner radius (count) and border colour. */
interface CornerRadiusProvider {
    var count: Int?
    val borderColor: ColorData?
}
