/*
 * Shows tip pills in a row that scrolls sideways and reacts to pill taps and updates by enlarging,
 * selecting or deselecting pills. Each event finds its pill through the data's viewIndex, read as
 * a child position in the inner row, so the indices must follow the order in which pills were
 * added. After a tap, the view waits for layout and then posts a delayed scroll that brings the
 * pill into view.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillView

class CartRiderTipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr),
    TipPillView.TipPillListener {

    companion object {}

    private val handler = Handler()
    var selectedBgColor: ColorData = ColorData("theme", "050")
    var selectedBgBorderColour: ColorData = ColorData("theme", "400")
    private var isIncrementTipLogicEnabled: Boolean = true

    /**
     * Created and added as the scroll view's only direct child during construction; every pill
     * lookup goes through its child positions.
     */
    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        this@CartRiderTipOptionView.addView(this@apply)
    }

    /**
     * Holds -1 when no pill is selected; inside this class, only updateSelection reads or writes
     * it.
     */
    var lastSelectedChildIndex: Int = -1

    var listener: Listener?
        get() = null
        set(value) {}

    init {
        isHorizontalScrollBarEnabled = false
    }

    /**
     * A custom tip card pill toggles its enlarged state. It is selected when it grows, and when it
     * shrinks it is deselected only if amount is not empty. Any other pill first collapses every
     * pill and then runs the selection update.
     */
    override fun onPillTapped(data: ZTipPillViewData?) {
        data ?: return

        val selectedPill = container.getChildAt(data.viewIndex) as? TipPillView
        if (data.customTipCard != null) {
            selectedPill?.let { pill ->
                val newState = !pill.isEnlarged
                pill.setEnlarged(newState)
                if (newState) {
                    pill.select(selectedBgColor, selectedBgBorderColour)
                } else if (!ListUtils2.isEmpty(data.amount)) {
                    pill.deselect()
                }
            }
        } else {
            clearSelection()
            updateSelection(data)
        }

        // Scrolling waits for layout so that the pill's x and measured width reflect any size
        // change just made.
        ViewUtils2.runWhenLaidOut(this) {
            smoothScrollIntoView(selectedPill)
        }
    }

    /**
     * A custom tip card whose right button has dismiss set collapses only its own pill; any other
     * update runs the selection update and then collapses every pill.
     */
    override fun onPillUpdated(data: ZTipPillViewData?) {
        val previousSelectedPill = container.getChildAt(data?.viewIndex ?: 0) as? TipPillView
        val customTipCard = data?.customTipCard
        if (customTipCard != null &&
            customTipCard.rightButton != null &&
            customTipCard.rightButton?.dismiss == true &&
            previousSelectedPill != null
        ) {
            previousSelectedPill.setEnlarged(false)
            if (!ListUtils2.isEmpty(data.amount)) {
                previousSelectedPill.deselect()
            }
        } else {
            updateSelection(data)
            clearSelection()
        }
    }

    private fun updateSelection(data: ZTipPillViewData?) {
        // This branch runs only while the increment flag is false, so with its default of true the
        // method changes nothing.
        if (!isIncrementTipLogicEnabled) {
            if (lastSelectedChildIndex != -1) {
                val previousSelectedPill = container.getChildAt(lastSelectedChildIndex) as? TipPillView
                previousSelectedPill?.deselect()
            }

            // Example: with pill 2 selected, tapping pill 2 again clears the selection to -1,
            // while tapping pill 4 selects it and stores 4.
            if (lastSelectedChildIndex == data?.viewIndex || data?.viewIndex == -1) {
                lastSelectedChildIndex = -1
            } else {
                val selectedPill = container.getChildAt(data?.viewIndex ?: 0) as? TipPillView
                selectedPill?.select(selectedBgColor, selectedBgBorderColour)
                lastSelectedChildIndex = data?.viewIndex ?: -1
            }
        }
    }

    private fun clearSelection() {
        container.children.forEach {
            val pill = it as? TipPillView
            pill?.setEnlarged(false)
        }
    }

    private fun smoothScrollIntoView(view: TipPillView?) {
        // A null view gives position 0 and width 0, so the scroll takes the second branch and goes
        // to x 0.
        val pos = view?.x?.toInt() ?: 0
        val viewWidth = view?.measuredWidth ?: 0
        scheduleScroll(pos, viewWidth)
    }

    private fun scheduleScroll(position: Int, viewWidth: Int) {
        // Drops any scroll still pending, so a quick series of taps ends in one scroll that runs
        // 100 ms after the last tap.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val width = context.resources.displayMetrics.widthPixels
            val pos = position + viewWidth
            // Example: on a 1080px screen, a pill at x=900 that is 200 wide ends at 1100, which is
            // at least 1080, so the view scrolls to 1100 minus its own width, bringing that edge
            // into view.
            if (pos >= width) {
                smoothScrollTo(pos - this@CartRiderTipOptionView.width, 0)
            } else if (position == 0) {
                smoothScrollTo(-viewWidth, 0)
            }
        }, 100)
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending scroll so that it does not run after the view has left the window.
        handler.removeCallbacksAndMessages(null)

        super.onDetachedFromWindow()
    }

    interface Listener

    /**
     * Writes the same flag as setIncrementLogicActive.
     */
    fun setIsIncrementTipLogicEnabled(isEnabled: Boolean) {
        this.isIncrementTipLogicEnabled = isEnabled
    }

    fun setIncrementLogicActive(active: Boolean) {
        isIncrementTipLogicEnabled = active
    }

    fun setCartRiderTipOptionViewListener(listener: Listener?) {
    }
}
