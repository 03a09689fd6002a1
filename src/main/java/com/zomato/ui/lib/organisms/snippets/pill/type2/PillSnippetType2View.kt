package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 2 pill snippet: a row of its tags' titles, the selected one (its own flag or the
 * snippet's selected id) marked; a tap on a tag goes to the listener with the snippet and that tag.
 */
class PillSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<PillSnippetType2Data> {

    interface InteractionListener {
        fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)
    }

    init {
        orientation = HORIZONTAL
    }

    override fun setData(data: PillSnippetType2Data?) {
        removeAllViews()
        data ?: return
        data.tags?.forEach { tag ->
            val pill = ZTextView(context)
            ViewUtils2.setTextData(pill, tag.titleData)
            pill.isSelected = tag.isSelected == true || (tag.id != null && tag.id == data.selectedItemId)
            pill.setOnClickListener { interactionListener?.onPillSnippetType2Clicked(data, tag) }
            addView(pill)
        }
    }
}
