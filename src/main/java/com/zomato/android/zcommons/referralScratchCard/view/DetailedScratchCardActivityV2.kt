package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity

/**
 * The animated scratch card page, written only as far as the list screen calls it: the list
 * clears the card animation that a page left behind before it builds its own.
 */
open class DetailedScratchCardActivityV2 : BaseAppCompactActivity() {

    object AnimationHolder {
        var animationData: Any? = null
            private set

        fun setAnimationData(data: Any?) {
            animationData = data
        }
    }
}
