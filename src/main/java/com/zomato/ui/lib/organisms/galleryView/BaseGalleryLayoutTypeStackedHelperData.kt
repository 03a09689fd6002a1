/*
 * Holds mutable, serializable flags for the stacked gallery layout. The Boolean fields are
 * nullable, so null means unset, which differs from false; currentPosition starts at 0.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import java.io.Serializable

data class BaseGalleryLayoutTypeStackedHelperData(
    var completelyVisiblePayload: CompletelyVisiblePayload? = null,
    var isScrolling: Boolean? = null,
    var isPagerAnimationComplete: Boolean? = null,
    var isPaddingIncreased: Boolean? = null,
    var isAlreadyStackLayout: Boolean? = null,
    var isAnimatedData: Boolean? = null,
    var currentPosition: Int = 0
): Serializable
