package com.zomato.ui.atomiclib.data.interfaces

/** Data that gives the height its view takes. */
interface HeightProvider {
    val height: Int
}
