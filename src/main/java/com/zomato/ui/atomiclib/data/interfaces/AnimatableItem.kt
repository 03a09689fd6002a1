package com.zomato.ui.atomiclib.data.interfaces

/** A list item that animates when shown: the layout's id names the animation's group. */
interface AnimatableItem : Animatable {
    var id: String?
}
