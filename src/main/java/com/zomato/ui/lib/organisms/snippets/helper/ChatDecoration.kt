package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ChatAdapterHelper

/**
 * The chat list's decoration: a space of [bottomSpacing] under each row, and the list's background
 * in [decorationColor] behind the rows.
 */
class ChatDecoration(
    private val adapterHelper: ChatAdapterHelper,
    private val bottomSpacing: Int,
    private val decorationColor: Int,
    private val context: Context
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || adapterHelper.getItem(position) == null) return
        outRect.bottom = bottomSpacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.drawColor(decorationColor)
    }
}
