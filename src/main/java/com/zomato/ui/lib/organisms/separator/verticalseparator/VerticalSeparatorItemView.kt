package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setGradientBackground

/**
 * A vertical line between items of a horizontal list: width and height in dp (wrapping its
 * content where the data gives none), filled with the data's gradient.
 */
class VerticalSeparatorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), DataConsumer<VerticalSeparatorItemData> {

    override fun setData(data: VerticalSeparatorItemData?) {
        data ?: return
        layoutParams = RecyclerView.LayoutParams(
            data.width?.let { ViewUtils2.dpToPx(it) } ?: RecyclerView.LayoutParams.WRAP_CONTENT,
            data.height?.let { ViewUtils2.dpToPx(it) } ?: RecyclerView.LayoutParams.WRAP_CONTENT
        )
        setGradientBackground(data.bgGradient)
    }
}
