package com.zomato.android.zcommons.utils

/**
 * Shimmer settings shared by the commons overlays.
 */
object ShimmerUtils {

    /** The Lottie asset that a shimmer's animated child plays; null plays none. */
    @JvmStatic
    var childAnimation: String? = null
}
