/*
 * Shows the title and subtitle of TextSnippetType16Data one above the other, and reports a tap on
 * the whole view with the bound data's click action. The click listener reads currentData at tap
 * time, so it follows the latest setData argument, null included. This view does not apply the
 * data's background colour.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 16 text snippet: its title above its subtitle; a tap hands its action to the listener. */
class TextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: TextSnippetType16Listener? = null
) : LinearLayout(context, attrs), DataConsumer<TextSnippetType16Data> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var currentData: TextSnippetType16Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener { interaction?.onTextSnippetType16Clicked(currentData?.clickAction) }
    }

    override fun setData(data: TextSnippetType16Data?) {
        // Stored before the null check, so after null is bound, taps report a null action while
        // the old texts stay on screen.
        currentData = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
    }
}
