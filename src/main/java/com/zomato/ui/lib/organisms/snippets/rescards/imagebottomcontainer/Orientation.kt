package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

/**
 * How the image bottom container lays out its items; the view reads it by name.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
