package com.zomato.ui.atomiclib.utils

/** Something that follows a lifecycle and passes its events to the handler it is given. */
interface LifecycleAware {
    fun setHandler(handler: LifecycleHandler)
}
