package com.zomato.ui.lib.organisms.separator.resseparator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.Bindable
import com.zomato.ui.lib.ColorResources

/**
 * The line between list sections: as high as the data's dimension, in its colour (the
 * separator colour when it gives none), inset by its margin on both sides, and gone when the
 * data is not visible.
 */
class ResSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Bindable<ResSeperatorData> {

    override fun setItem(item: ResSeperatorData?) {
        item ?: return
        visibility = if (item.visible) VISIBLE else GONE
        setBackgroundColor(item.color ?: ContextCompat.getColor(context, ColorResources.separator_item_color))
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(item.height)
        ).apply {
            marginStart = item.margin
            marginEnd = item.margin
        }
    }
}
