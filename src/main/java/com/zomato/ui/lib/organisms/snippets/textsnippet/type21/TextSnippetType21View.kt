package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ToggleButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 21 text snippet: its title and two subtitles, and its right toggle in the toggle's
 * state. A tap on the row hands its click action to the listener; [updateToggle] shows and keeps a
 * new toggle state.
 */
class TextSnippetType21View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: TextSnippetType21InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetType21Data> {

    private val title = ZTextView(context)
    private val subtitle1 = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val toggle = ToggleButton(context).apply { isClickable = false }
    private var data: TextSnippetType21Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle1)
        addView(subtitle2)
        addView(toggle)
        setOnClickListener { interactionListener?.onTextSnippetType21Clicked(data?.clickAction) }
    }

    override fun setData(data: TextSnippetType21Data?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle1, data.subtitle1Data)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        toggle.visibility = if (data.rightToggleButton == null) GONE else VISIBLE
        toggle.isChecked = data.rightToggleButton?.isSelected == true
    }

    fun updateToggle(isSelected: Boolean) {
        data?.rightToggleButton?.isSelected = isSelected
        toggle.isChecked = isSelected
    }
}
