/*
 * Extends SushiTabsLayout, defaulting the style attribute to sushiTabStyle. The layout and scroll
 * overrides only delegate to the superclass, and the impression listener setter has no body.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.organisms.navigation.SushiTabsLayout
import com.zomato.ui.lib.R

class ZTabsLayout@JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sushiTabStyle,
    defStyleRes: Int = 0
) : SushiTabsLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * The HashSet of Int is built on first access through lazy, so it is never allocated unless
     * something reads it.
     */
    private val impressionSet by lazy { createImpressionSet() }

    private fun createImpressionSet(): HashSet<Int> = hashSetOf<Int>()

    /**
     * Delegates unchanged, so layout is entirely the superclass's behavior.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    // The listener is not kept.
    fun setTabImpressionListener(listener: TabImpressionListener) {
    }

    interface TabImpressionListener {
    }
}
