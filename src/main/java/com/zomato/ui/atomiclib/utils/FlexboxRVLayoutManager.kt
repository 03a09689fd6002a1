/*
 * Flexbox layout manager for a RecyclerView that caps the number of flex lines, three unless
 * setMaxLines changes it, by trimming the line list the base class returns before handing it back.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxRVLayoutManager : FlexboxLayoutManager {

    private var maxLines = 3

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        flexDirection: Int,
    ) : super(context, flexDirection)

    constructor(
        context: Context,
        flexDirection: Int,
        flexWrap: Int,
    ) : super(context, flexDirection, flexWrap)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Converts incoming params to the flexbox LayoutParams type so child views carry flex
     * attributes.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }

    /**
     * Set max number of lines that can be shown.
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLinesInternal = super.getFlexLinesInternal()
        if(flexLinesInternal.size > maxLines) {
            flexLinesInternal.subList(maxLines, flexLinesInternal.size).clear()
        }
        return flexLinesInternal
    }
}
