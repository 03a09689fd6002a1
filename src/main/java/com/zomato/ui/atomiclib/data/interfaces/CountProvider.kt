package com.zomato.ui.atomiclib.data.interfaces

interface CountProvider {
    /**
     * The count is nullable, so callers must treat an absent count differently from zero.
     */
    val count: Int?
}
