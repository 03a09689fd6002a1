package com.zomato.ui.atomiclib.utils

/**
 * Whether sheets hide the shadow under their headers everywhere; the app sets no such rule, so
 * each sheet's own data decides.
 */
object ShadowConfig {
    @JvmStatic
    fun isShadowHidden(): Boolean = false
}
