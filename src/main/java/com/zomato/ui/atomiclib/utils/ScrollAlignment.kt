package com.zomato.ui.atomiclib.utils

/** Where a list scrolls an item to: its start, centre or end. */
enum class ScrollAlignment(val value: String) {
    START("start"),
    CENTER("center"),
    END("end")
}
