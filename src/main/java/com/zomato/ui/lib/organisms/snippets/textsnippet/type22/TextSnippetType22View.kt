/*
 * Shows the title and first subtitle of TextSnippetType22Data stacked vertically, and reports a
 * tap on the view with the bound data's click action. The listener reads data at tap time, so it
 * follows the latest setData call, including a null one.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 22 text snippet: its title and subtitle; a tap hands its click action to the listener.
 */
class TextSnippetType22View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: TextSnippetType22InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetType22Data> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var data: TextSnippetType22Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener { interactionListener?.onTextSnippetType22Clicked(data?.clickAction) }
    }

    override fun setData(data: TextSnippetType22Data?) {
        // Stored before the null check, so after null is bound, taps report a null action while
        // the old texts stay on screen.
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        // The subtitle view is filled from subtitle1Data.
        ViewUtils2.setTextData(subtitle, data.subtitle1Data)
    }
}
