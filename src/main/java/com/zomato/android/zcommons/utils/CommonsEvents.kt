package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** Keys of the commons kit's events on the EventBus. */
object CommonsEvents {
    /** Published to close an open form sheet at once. */
    @JvmField
    val FORCE_DISMISS_CRYSTAL_NITRO = object : Keyed {}
}
