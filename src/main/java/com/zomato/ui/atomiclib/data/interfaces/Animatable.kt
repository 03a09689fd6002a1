package com.zomato.ui.atomiclib.data.interfaces

/** Data whose view may animate when shown; shouldAnimate says whether it does. */
interface Animatable {
    var shouldAnimate: Boolean?
}
