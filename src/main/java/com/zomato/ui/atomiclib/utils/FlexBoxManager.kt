/*
 * Flexbox layout manager for a RecyclerView that remembers the RecyclerView's parent once
 * attached, and turns off horizontal scrolling while the horizontal main-axis content fits in that
 * parent's width.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class FlexBoxManager : FlexboxLayoutManager {

    private var parentView: View? = null

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)

        parentView = view?.parent as View

    }

    // No horizontal scrolling while the content fits within the parent's width
    override fun canScrollHorizontally(): Boolean {
        if(isMainAxisDirectionHorizontal()) {
            // Before attachment parentView is null, so the width is taken as 0 and any content
            // wider than zero stays scrollable.
            if(largestMainSize <= (parentView?.width?:0)) {
                return false
            }
        }
        return true
    }
}
