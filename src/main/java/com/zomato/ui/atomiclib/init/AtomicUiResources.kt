package com.zomato.ui.atomiclib.init

/**
 * Resources read through the context the app hands to AtomicLibInit.
 */
object AtomicUiResources {
    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = AtomicLibInit.getContext().resources.getDimensionPixelSize(id)
}

/** The UI library's init as the shared kits name it. */
typealias ZCommonsInitAtomic = AtomicLibInit
