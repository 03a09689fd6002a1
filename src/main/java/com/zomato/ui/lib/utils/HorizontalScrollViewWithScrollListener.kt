/*
 * Extends HorizontalScrollView; its scroll callback only forwards to the platform, and its
 * listener setter accepts an OnScrollChangedListener, an interface that declares no methods.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class HorizontalScrollViewWithScrollListener : HorizontalScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The four-argument View constructor exists only from API 21.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun setOnScrollChangedListener(onScrollChangedListener: OnScrollChangedListener) {
        // The listener is not retained.
    }

    interface OnScrollChangedListener
}
