package com.zomato.ui.atomiclib.data.interfaces

/**
 * Position Aware is for those components of lib that should respond according to their position in
 * given datasource. Implementers should have their position in data (Its POJO).
 */
interface PositionAware {
    /**
     * The caller pushes the item's position in; nothing is returned.
     */
    fun setPosition(position: Int)
}
