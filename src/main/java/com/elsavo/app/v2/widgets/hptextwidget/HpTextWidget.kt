/*
 * Shows the config's textHtml.htmlText in one text view. The layout is inflated once, and bind
 * writes the value on every call.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 159 of HPWidgetAdapter: shows HpHtmlTextWidgetConfig's textHtml.htmlText.
 */
class HpTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpHtmlTextWidgetConfig> {

    private val textHtmlHtmlText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_widget, this, true)
        textHtmlHtmlText = findViewById(R.id.textHtmlHtmlText)
    }

    override fun bind(config: HpHtmlTextWidgetConfig) {
        // The value goes to setTextOrGone exactly as it is. This class does no HTML parsing of its
        // own, and a null textHtml gives null.
        textHtmlHtmlText.setTextOrGone(config.textHtml?.htmlText)
    }
}
