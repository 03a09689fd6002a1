/*
 * Shows a header as a vertical stack of title, subtitle and button, built in code, on the data's
 * background colour. setData stores the bound data so that the click listener, set once at
 * construction, hands the latest data to the optional Config. A null bind stores null but leaves
 * the shown texts as they were.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 14 header: its title and subtitle and its button on the data's background colour; a tap
 * on the button goes to the config with the header's data.
 */
class HeaderSnippetType14View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val config: Config? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<HeaderSnippetDataType14> {

    interface Config {
        fun onHeaderSnippetType14ButtonClicked(type: HeaderSnippetDataType14?)
    }

    private val button = ZButton(context)

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var data: HeaderSnippetDataType14? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(button)
        // The listener reads the field at tap time, so it needs no rebinding and forwards null
        // after a null bind; with no config the tap does nothing.
        button.setOnClickListener { config?.onHeaderSnippetType14ButtonClicked(data) }
    }

    override fun setData(data: HeaderSnippetDataType14?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        button.setButtonData(data.bottomButton)
        button.visibility = if (data.bottomButton == null) GONE else VISIBLE
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
