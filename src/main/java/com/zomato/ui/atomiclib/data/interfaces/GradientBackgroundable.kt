package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData

/** Data whose background gradient a screen can replace; null clears it. */
interface GradientBackgroundable {
    fun setBgGradient(data: GradientColorData?)
}
