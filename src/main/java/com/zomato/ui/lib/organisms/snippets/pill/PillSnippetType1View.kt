package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

/**
 * A pill: an icon and a title on a rounded background. Its look follows the data's selection
 * config (selected or unselected), falling back to the pill's own colour; a click tells the
 * listener.
 */
class PillSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<PillSnippetType1Data> {

    interface InteractionListener {
        fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)
    }

    private val icon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    private var data: PillSnippetType1Data? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ViewUtils2.dpToPx(8)
        setPadding(padding, padding, padding, padding)
        addView(icon)
        addView(title)
        setOnClickListener { interactionListener?.onPillSnippetType1Clicked(data) }
    }

    override fun setData(data: PillSnippetType1Data?) {
        this.data = data
        data ?: return
        visibility = if (data.isHidden == true) GONE else VISIBLE
        ViewUtils2.setTextData(title, data.titleData)
        updateState()
    }

    /** Shows the current selection: the selected or unselected config's colour and icon. */
    fun updateState() {
        val data = data ?: return
        val config = data.selectionConfigData?.let {
            if (data.isSelected == true) it.selectedConfig else it.unselectedConfig
        }
        isSelected = data.isSelected == true
        ViewUtils2.setIconData(icon, config?.icon ?: data.iconData)
        val color = ViewUtils2.getColorFromData(context, config?.bgColor ?: data.bgColor) ?: 0
        ViewUtils2.setRoundedBackground(this, color, ViewUtils2.dpToPx(16).toFloat())
    }
}
