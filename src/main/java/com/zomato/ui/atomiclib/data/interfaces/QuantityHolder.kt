package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that carries how many of its item the user has.
 */
interface QuantityHolder {
    val quantity: Int
}
