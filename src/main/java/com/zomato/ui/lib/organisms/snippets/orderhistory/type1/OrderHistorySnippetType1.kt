package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 1 order history snippet: a past order's title and subtitle; a tap runs its action. */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: OrderHistorySnippetType1Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<OrderHistorySnippetType1Data> {

    /** The host of the snippet, told of a tap on an order. */
    interface OrderHistorySnippetType1Interaction {
        fun onOrderHistorySnippetType1Clicked(clickAction: ActionItemData?)
    }

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var currentData: OrderHistorySnippetType1Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener { interaction?.onOrderHistorySnippetType1Clicked(currentData?.clickAction) }
    }

    override fun setData(data: OrderHistorySnippetType1Data?) {
        currentData = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
    }
}
