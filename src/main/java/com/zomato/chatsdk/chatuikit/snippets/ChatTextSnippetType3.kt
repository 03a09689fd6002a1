package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The chat's text snippet: its title and subtitle on the snippet's background; a tap hands the
 * data to the listener.
 */
class ChatTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    private val listener: ChatTextSnippetType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ChatTextSnippetType3Data> {

    private var data: ChatTextSnippetType3Data? = null
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(title)
        addView(subtitle)
        setOnClickListener { listener?.onChatTextSnippetType3Clicked(data) }
    }

    override fun setData(data: ChatTextSnippetType3Data?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        val color = ViewUtils2.getColor(context, data.getSnippetBgColor() ?: data.bgColor)
        if (color != null) {
            val radius = data.getCornerRadius()?.let { it * resources.displayMetrics.density } ?: 0f
            ViewUtils2.setRoundedBackground(this, color, radius)
        }
    }
}
