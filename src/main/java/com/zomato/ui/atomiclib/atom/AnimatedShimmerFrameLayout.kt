package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A shimmer frame for layouts whose shimmer is set up and started in code (ViewUtils2).
 */
open class AnimatedShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr)
