/*
 * Adds spacing around every RecyclerView item, read through ResourceResolver: left, right and
 * bottom on each item, and top only on the first adapter position.
 */
package com.zomato.chatsdk.activities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.ChatSdkDimens2
import com.zomato.chatsdk.chatuikit.init.ResourceResolver

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only position 0 gets top spacing, so neighbouring items share one bottom gap instead of
        // two.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = ResourceResolver.getDimen(ChatSdkDimens2.verticalSpacing)
        }
        outRect.left = ResourceResolver.getDimen(ChatSdkDimens2.horizontalSpacing)
        outRect.right = ResourceResolver.getDimen(ChatSdkDimens2.horizontalSpacing)
        outRect.bottom = ResourceResolver.getDimen(ChatSdkDimens2.verticalSpacing)
    }
}
