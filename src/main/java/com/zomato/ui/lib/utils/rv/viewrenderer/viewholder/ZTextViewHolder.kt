package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import payload.ZTextViewPayload

/**
 * Holder of a ZTextViewData row: shows the item's text (its TextData2, else its plain TextData),
 * its fixed colour where one is given, and its width and height types.
 */
class ZTextViewHolder(
    itemView: View,
    val config: Config? = null
) : ItemViewHolder<ZTextViewData, ItemViewModel<ZTextViewData>>(itemView, null) {

    /** Options a screen hands to every row of its ZTextViewItemVR. */
    class Config

    private val textView: ZTextView = itemView.findViewById(ViewIds.text_view)

    override fun bind(item: ZTextViewData?) {
        super.bind(item)
        bindItemData(item?.itemData)
    }

    fun updateFromPayload(payload: ZTextViewPayload) {
        bindItemData(payload.itemData)
    }

    private fun bindItemData(data: ZTextViewItemData?) {
        if (data?.textData != null) {
            ViewUtils2.setTextData(textView, data.textData)
        } else {
            ViewUtils2.setTextData(textView, data?.text)
        }
        data ?: return
        val color = when {
            data.resolvedColor != Int.MIN_VALUE -> data.resolvedColor
            data.staticColor != Int.MIN_VALUE -> data.staticColor
            else -> null
        }
        color?.let { textView.setTextColor(it) }
        textView.layoutParams = textView.layoutParams?.apply {
            data.widthType?.let { width = it }
            data.heightType?.let { height = it }
        }
    }
}
