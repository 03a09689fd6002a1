package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Implement this interface to enable or disable recyclerview item decorations
 */
interface DecorationToggle {
    /**
     * Nullable, so an implementer can leave the choice unset instead of true or false.
     */
    val shouldUseDecoration: Boolean?
}
