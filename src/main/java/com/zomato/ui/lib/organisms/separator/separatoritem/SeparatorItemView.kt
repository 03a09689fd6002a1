package com.zomato.ui.lib.organisms.separator.separatoritem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.Bindable

/**
 * A separator line across the list, [SeparatorItemData.width] pixels thick, with the data's top
 * and bottom margins, in the data's colour, else its gradient colour, else the colour resource of
 * its type.
 */
class SeparatorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Bindable<SeparatorItemData> {

    override fun setItem(item: SeparatorItemData?) {
        item ?: return
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.width).apply {
            topMargin = item.topMargin
            bottomMargin = item.bottomMargin
        }
        setBackgroundColor(
            ViewUtils2.getColorFromData(context, item.color)
                ?: ViewUtils2.getColorFromData(context, item.gradientColor)
                ?: ContextCompat.getColor(context, item.type)
        )
    }
}
