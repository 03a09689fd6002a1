package com.zomato.ui.atomiclib.data

/** Whether a toggle is on or off. */
enum class ToggleState {
    ON,
    OFF
}
