/*
 * Settles a card stack when a drag ends. If the top card has been moved off its rest position, it
 * is either swiped away, which advances the stack position, or sent back through a
 * CardStackScroller smooth scroll. findSnapView returns the top view only while it is translated,
 * so an untouched card starts nothing. calculateDistanceToFinalSnap then chooses between swipe and
 * cancel and always returns a zero distance. findTargetSnapPosition records fling speeds as
 * absolute values, and the swipe path resets them.
 */
package com.zomato.ui.lib.molecules.swipeablestackedview.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.lib.molecules.swipeablestackedview.CardStackLayoutManager
import com.zomato.ui.lib.molecules.swipeablestackedview.SwipeAnimationSetting
import com.zomato.ui.lib.molecules.swipeablestackedview.internal.CardStackScroller.ScrollMode
import kotlin.math.abs

class CardStackSnapHelper : SnapHelper() {
    private var lastVelocityX = 0
    private var lastVelocityY = 0

    // Swipes the dragged top card away or returns it to place; no snap distance is reported.
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        if (layoutManager is CardStackLayoutManager) {
            val topView = layoutManager.findViewByPosition(layoutManager.topPosition)
            // If the top card's view is not laid out, no scroller is started.
            if (topView == null) {
                return IntArray(2)
            }
            // Translation is truncated to whole pixels, so a drag under 1px on both axes counts as
            // no movement.
            val dx = targetView.translationX.toInt()
            val dy = targetView.translationY.toInt()
            if (dx != 0 || dy != 0) {
                val setting = layoutManager.cardStackSetting
                // Drag is measured as a fraction of the card's size; for example, 150px across a
                // 300px-wide card gives rx 0.5.
                val dxAbs = abs(dx.toDouble()).toFloat()
                val rx = dxAbs / targetView.width.toFloat()
                val dyAbs = abs(dy.toDouble()).toFloat()
                val ry = dyAbs / targetView.height.toFloat()
                // One axis passing the threshold is enough, and the comparison is strict. With a
                // threshold of 0.3, rx 0.5 swipes the card, while rx 0.2 with ry 0.1 cancels, and
                // exactly 0.3 also cancels.
                if (setting.threshold < rx || setting.threshold < ry) {
                    val state = layoutManager.cardStackState
                    // A drag past the threshold in a direction outside the allowed set is
                    // cancelled rather than swiped.
                    if (setting.directions.contains(state.direction)) {
                        // The position is incremented before the scroller is built. The swipe
                        // reuses the configured direction and interpolator but uses a fixed 300 ms
                        // duration.
                        state.position++
                        layoutManager.setSwipeAnimationSetting(
                            SwipeAnimationSetting.Builder()
                                .setDirection(setting.animationSetting.direction)
                                .setDuration(300)
                                .setInterpolator(setting.animationSetting.interpolator)
                                .build()
                        )
                        // Stored fling speeds are cleared once a swipe is committed.
                        lastVelocityX = 0
                        lastVelocityY = 0
                        val smoothScroller = CardStackScroller(ScrollMode.ManualSwipe, layoutManager)
                        smoothScroller.targetPosition = layoutManager.topPosition
                        layoutManager.startSmoothScroll(smoothScroller)
                    } else {
                        // The cancel path targets the same top position as a swipe but uses
                        // ManualCancel mode and leaves the stack position unchanged.
                        val smoothScroller = CardStackScroller(ScrollMode.ManualCancel, layoutManager)
                        smoothScroller.targetPosition = layoutManager.topPosition
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                } else {
                    // Staying under the threshold on both axes cancels in the same way as a
                    // disallowed direction.
                    val smoothScroller = CardStackScroller(ScrollMode.ManualCancel, layoutManager)
                    smoothScroller.targetPosition = layoutManager.topPosition
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }
        // Every path returns zero, so the base SnapHelper adds no scroll of its own; any motion
        // comes from a CardStackScroller started above.
        return IntArray(2)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is CardStackLayoutManager) {
            val topView = layoutManager.findViewByPosition(layoutManager.topPosition)
            if (topView != null) {
                val dx = topView.translationX.toInt()
                val dy = topView.translationY.toInt()
                // Returns null when the card is at rest, so no snap is attempted for a card that
                // was never dragged.
                return if (dx == 0 && dy == 0) {
                    null
                } else {
                    topView
                }
            }
        }
        return null
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Speeds are stored as magnitudes, so the fling direction is dropped.
        lastVelocityX = abs(velocityX.toDouble()).toInt()
        lastVelocityY = abs(velocityY.toDouble()).toInt()
        // Any fling targets the current top card; other layout managers get NO_POSITION.
        return if (layoutManager is CardStackLayoutManager) {
            layoutManager.topPosition
        } else RecyclerView.NO_POSITION
    }
}
