/*
 * Requires implementers to expose one nullable button data object for reading.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ButtonProvider {
    /**
     * A button data
     */
    val button: ButtonData?
}
