package com.zomato.ui.lib.organisms.snippets.helper.border

/**
 * Data that carries its border's margins.
 */
interface BorderMarginProvider {
    fun getBorderMarginConfiguration(): BorderMarginConfiguration?
}
