package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Gives the key under which the playback state of the row at an adapter position is kept.
 */
fun interface CacheManager {
    fun getKeyForOrder(order: Int): Any?

    companion object {
        /** Keys each row by its position. */
        @JvmField
        val DEFAULT = CacheManager { order -> order }
    }
}
