/*
 * A shimmer loading container that holds one child view and lets callers change the text and
 * Lottie animation inside it. At init it reads a layout resource from XML attributes and inflates
 * it, then applies defaults: auto-start, 700 ms duration, angle 0, and one theme color for both
 * background and shimmer. The child is kept in shimmerChildView, which setShimmerLayout and
 * setShimmerChildView replace. The child helpers look up views by id inside it and do nothing when
 * it is missing. setShimmerData can later override the duration and color.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import shimmerbase.BaseShimmerLayout

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseShimmerLayout(context, attrs, defStyleAttr) {

    private var shimmerChildView: View? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            AtomStyleable.ShimmerView,
            0,
            0
        ).apply {
            var layoutRes = 0
            try {
                // A missing attribute yields 0, which setShimmerLayout treats as already applied
                // and skips.
                layoutRes = getResourceId(AtomStyleable.ShimmerLayout, 0)
            } finally {
                recycle()
                setShimmerLayout(layoutRes)
            }
        }

        // Set the default values
        setAutoStart(true)
        setGradientCenterColorWidth(0.1F)
        setMaskWidth(0.5F)
        setShimmerAnimationDuration(700)
        setShimmerAngle(0)
        // Background and shimmer start with the same theme color, and setShimmerData later clears
        // the background.
        AtomicLibResources.colorRes.apply {
            setBackgroundColor(ThemeColors.getThemeColor(context, this))
            setShimmerColor(ThemeColors.getThemeColor(context, this))
        }
    }

    fun setShimmerChildView(view: View) {
        removeAllViews()
        // The view's tag is left as given, so setShimmerLayout's duplicate check depends on it.
        shimmerChildView = view
        addView(view)
    }

    // Call this when setting shimmer and want to change the text being shown in shimmer
    fun setChildTextArrayRes(arrayRes: Int, childViewId: Int) {
        // Nothing happens if there is no child or the id is not found.
        val childView = shimmerChildView?.findViewById<ShimmerChildTextView>(childViewId)
        childView?.setStringArray(arrayRes)
    }

    fun setChildTextPhrases(shimmerPhrasesArray: List<String>, childViewId: Int) {
        val childView = shimmerChildView?.findViewById<ShimmerChildTextView>(childViewId)
        childView?.setStringArray(shimmerPhrasesArray)
    }

    fun playChildAnimation(animationName: String?, childViewId: Int) {
        shimmerChildView?.findViewById<View>(childViewId)?.let {
            (it as? ZLottieAnimationView)?.apply {
                setAnimation(animationName)
                // -1 repeats the animation forever
                repeatCount = -1
                playAnimation()
            }
        }
    }

    fun setShimmerData(shimmerData: ShimmerData) {
        shimmerData.duration?.let {
            setShimmerAnimationDuration(it.toInt())
        }

        this.background = null

        ViewUtils2.resolveColor(context, shimmerData.color)?.let {
            setShimmerColor(it)
        }
    }

    fun setShimmerLayout(layoutRes: Int) {
        // An absent or untagged child counts as 0. Requesting the same layoutRes twice inflates
        // only once.
        if ((shimmerChildView?.tag ?: 0) == layoutRes) return
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        shimmerChildView = view
        view?.tag = layoutRes
        addView(shimmerChildView)
    }

}
