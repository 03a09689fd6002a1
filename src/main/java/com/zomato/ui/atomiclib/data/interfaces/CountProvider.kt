package com.zomato.ui.atomiclib.data.interfaces

interface CountProvider {
    /**
     * The count is nullable, so callers must treat an absent count differently from zero;
     * an item that keeps no count leaves it null.
     */
    val count: Int?
        get() = null
}
