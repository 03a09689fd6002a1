/*
 * Each of the three callbacks forwards through a null check, so with no decoration nothing is
 * offset or drawn.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Hands on to a decoration that may be missing; without one it adds nothing. */
class SafeItemDecoration(private val decoration: RecyclerView.ItemDecoration?) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no decoration, outRect is not touched here and keeps the values the list passed in.
        decoration?.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws beneath the item views.
        decoration?.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws on top of the item views, after they are drawn.
        decoration?.onDrawOver(c, parent, state)
    }
}
