package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The text snippet type 3: its title above its vertical subtitles, its right icon beside them, on
 * its snippet background colour. A tap on the row goes to the listener with the shown data, a tap
 * on the icon with the icon's click action.
 */
class TextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interactionListener: TextSnippetInteraction? = null
) : LinearLayout(context, attrs), DataConsumer<TextSnippetType3Data> {

    private val title = ZTextView(context)
    private val subtitles = LinearLayout(context).apply { orientation = VERTICAL }
    private val rightIcon = ZIconFontTextView(context)
    private var currentData: TextSnippetType3Data? = null

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitles)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon)
        setOnClickListener { interactionListener?.onTextSnippetType3Click(currentData) }
        rightIcon.setOnClickListener {
            interactionListener?.onTextSnippetType3RightIconClick(currentData?.rightIcon?.clickAction, null)
        }
    }

    override fun setData(data: TextSnippetType3Data?) {
        currentData = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        subtitles.removeAllViews()
        data.verticalSubtitles?.forEach { subtitle ->
            subtitles.addView(ZTextView(context).also { ViewUtils2.setTextData(it, subtitle) })
        }
        ViewUtils2.setIconData(rightIcon, data.rightIcon)
        val bg = ViewUtils2.getColorFromData(context, data.snippetBgColor)
        if (bg != null) setBackgroundColor(bg) else background = null
    }
}
