package com.zomato.ui.atomiclib.data.interfaces

/** A snippet's data that carries the corner radii its list draws it with, in pixels; null is square. */
interface RadiusProvider {
    var topRadius: Float?
    var bottomRadius: Float?
}
