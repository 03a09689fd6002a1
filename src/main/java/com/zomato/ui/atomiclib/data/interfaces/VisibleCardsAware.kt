package com.zomato.ui.atomiclib.data.interfaces

/**
 * This interface is supposed to help the UI determine, the number of cards visible per screen width
 */
interface VisibleCardsAware {
    /**
     * Float allows fractional counts; both the getter and the setter accept null.
     */
    fun getVisibleCards(): Float?
    fun setVisibleCards(visibleCards: Float?)
}
