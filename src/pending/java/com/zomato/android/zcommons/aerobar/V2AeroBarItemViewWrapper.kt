/*
 * FrameLayout that stacks a multi-card aero bar view under a single AeroBarItemView, both pinned
 * to the bottom. It wires the two together: scrolls on the item view are forwarded to the
 * multi-card view, and taps on a multi-card item are sent back to the item view. Almost every
 * public call goes only to the item view. Only setDimensions and
 * setMultiCardAeroBarParentChildInteraction reach both children.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

open class V2AeroBarItemViewWrapper @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), AeroBarThemed {

    /**
     * Shared by both children: full width, wrap height, bottom gravity, so they overlap at the
     * bottom edge.
     */
    private val layoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                gravity = Gravity.BOTTOM
            }
    private var multiCardView: MultiCardAeroBarView? = MultiCardAeroBarView(context, attrs)
    /**
     * getItemView is open and is called during construction, so an override runs before any
     * subclass fields are initialised and must not depend on them.
     */
    private var aeroBarItemView: AeroBarItemView? = getItemView()

    val currentItemView: AeroBarItemView?
        get() = aeroBarItemView

    /**
     * The multi-card view is added first, so the item view is drawn on top of it. It starts GONE
     * until the multi-card view itself changes that. Turning off clipping lets the children draw
     * outside the wrapper's padding and bounds.
     */
    init {
        multiCardView?.layoutParams = layoutParams
        aeroBarItemView?.layoutParams = layoutParams
        multiCardView?.visibility = View.GONE
        addView(multiCardView)
        addView(aeroBarItemView)
        clipToPadding = false
        clipChildren = false
        setupInteractions()
    }

    private fun setupInteractions() {
        aeroBarItemView?.setAeroBarWrapperInteraction(object : AeroBarWrapperInteraction {
            // Returns false when there is no multi-card view, which reports the scroll as not
            // handled.
            override fun onScroll(offset: Float): Boolean = multiCardView?.onScroll(offset) ?: false
        })
        multiCardView?.setAeroBarWrapperInteraction(object : AeroBarWrapperInteraction {
            override fun onItemTapped(item: AeroBarItem?) {
                aeroBarItemView?.onMultiCardItemTapped()
            }
        })
    }

    open fun setData(data: AeroBarItem) {
        aeroBarItemView?.setData(data)
    }

    fun setExpanded(expanded: Boolean) {
        aeroBarItemView?.setExpanded(expanded)
    }

    fun isItemVisible(): Boolean = aeroBarItemView?.isItemVisible() == true

    fun collapse() {
        aeroBarItemView?.collapse()
    }

    open fun getItemView(): AeroBarItemView = AeroBarItemView(context, attrs)

    /**
     * Both children get the same size so the stacked cards line up.
     */
    fun setDimensions(width: Int, height: Int) {
        aeroBarItemView?.setDimensions(width, height)
        multiCardView?.setDimensions(width, height)
    }

    fun showItem(item: AeroBarItem?) {
        aeroBarItemView?.showItem(item)
    }

    fun hideItem(item: AeroBarItem?) {
        aeroBarItemView?.hideItem(item)
    }

    fun resetItem() {
        aeroBarItemView?.resetItem()
    }

    fun release() {
        aeroBarItemView?.release()
    }

    fun setInteraction(weakReference: WeakReference<AeroBarInteraction?>) {
        aeroBarItemView?.setInteraction(weakReference)
    }

    fun setMultiCardAeroBarParentChildInteraction(interaction: AeroBarWrapperInteraction?) {
        aeroBarItemView?.setMultiCardAeroBarParentChildInteraction(interaction)
        multiCardView?.setMultiCardAeroBarParentChildInteraction(interaction)
    }

    /**
     * This Boolean overload acts only on the item view. The wrapper's own View visibility is left
     * unchanged.
     */
    fun setVisibility(visible: Boolean) {
        aeroBarItemView?.setVisibility(visible)
    }
}
