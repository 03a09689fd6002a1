package com.zomato.kits.zcommonscore.base.data

import com.zomato.commons.events.Keyed

/** Keys of the commons kit's events on the EventBus. */
object ZCommonsEvents {
    /** Published when the user switches the app theme: open BaseActivity screens recreate. */
    @JvmField
    val THEME_SWITCH = object : Keyed {}
}
