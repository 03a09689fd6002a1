package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Picks, from the rows that can play (in adapter order), those that should play.
 */
fun interface PlayerSelector {
    fun select(candidates: List<Any>): List<Any>

    companion object {
        /** Plays the first candidate only. */
        @JvmStatic
        fun defaultSelector(): PlayerSelector = PlayerSelector { candidates -> candidates.take(1) }
    }
}
