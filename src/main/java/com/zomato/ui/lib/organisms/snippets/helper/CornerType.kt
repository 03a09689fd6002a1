package com.zomato.ui.lib.organisms.snippets.helper

/**
 * How a snippet's background corners are drawn.
 */
enum class CornerType {
    NONE,
    ROUNDED,
}
