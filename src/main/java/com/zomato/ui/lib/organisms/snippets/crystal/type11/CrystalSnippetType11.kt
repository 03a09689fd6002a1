package com.zomato.ui.lib.organisms.snippets.crystal.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 11 crystal snippet: its title and subtitle on its background colour, selected as its
 * data says until [updateSelection] changes it. A tap goes to the listener with the snippet's data.
 */
class CrystalSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<CrystalSnippetType11Data> {

    interface InteractionListener {
        fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?)
    }

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var data: CrystalSnippetType11Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener { interaction?.onCrystalSnippetType11Clicked(data) }
    }

    override fun setData(data: CrystalSnippetType11Data?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        updateSelection(data.isSelected)
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }

    fun updateSelection(isSelected: Boolean?) {
        this.isSelected = isSelected == true
    }
}
