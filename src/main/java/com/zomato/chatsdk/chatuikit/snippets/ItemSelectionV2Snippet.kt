package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * One item of an item selection page: its title and subtitle as the server sent them, and a
 * stepper ("-", the item's selected count, "+"). A step is handed to [interaction], which decides
 * whether it stands; the count shown changes through [updateSelectedIndex].
 */
class ItemSelectionV2Snippet @JvmOverloads constructor(
    context: Context,
    private val interaction: ItemSelectionV2Interaction? = null,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataConsumer<ActionData> {

    interface ItemSelectionV2Interaction {
        fun onItemSelected(data: ActionData)
        fun onItemDeselected(data: ActionData)
    }

    private var data: ActionData? = null
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val count = TextView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = "-"
            setOnClickListener { data?.let { interaction?.onItemDeselected(it) } }
        })
        addView(count)
        addView(TextView(context).apply {
            text = "+"
            setOnClickListener { data?.let { interaction?.onItemSelected(it) } }
        })
    }

    override fun setData(data: ActionData?) {
        this.data = data
        ViewUtils2.setTextData(title, data?.snippetData?.title)
        ViewUtils2.setTextData(subtitle, data?.snippetData?.subtitle)
        count.text = (data?.selectionCount ?: 0).toString()
    }

    /** Shows the item's new selected count. */
    fun updateSelectedIndex(selectedIndex: Int) {
        count.text = selectedIndex.toString()
    }
}
