/*
 * Holds private minimum and maximum scale constants, 0.5 and 2.2, in its companion.
 */
package com.zomato.android.locationkit.utils

class AerialMapUtils {

    companion object {
        private const val minScale = 0.5f
        private const val maxScale = 2.2f

    }


}
