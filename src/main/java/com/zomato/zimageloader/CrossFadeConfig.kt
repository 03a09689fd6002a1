package com.zomato.zimageloader

/**
 * How a loaded image fades in over the previous one: only when enabled, over duration
 * milliseconds (300 when absent); forced fades also when the image comes from the memory cache.
 */
data class CrossFadeConfig(
    val isEnabled: Boolean? = null,
    val duration: Int? = null,
    val isForced: Boolean? = null,
)
