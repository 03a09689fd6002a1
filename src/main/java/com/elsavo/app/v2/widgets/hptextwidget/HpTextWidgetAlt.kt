/*
 * Shows one line of text taken from textData.text.text. The layout is inflated once, and bind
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
 * View type 167 of HPWidgetAdapter: shows HpText2WidgetConfig's textData.text.text.
 */
class HpTextWidgetAlt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpText2WidgetConfig> {

    private val textDataTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_widget_alt, this, true)
        textDataTextText = findViewById(R.id.textDataTextText)
    }

    override fun bind(config: HpText2WidgetConfig) {
        // A null textData or a null inner text object gives null here and does not throw.
        textDataTextText.setTextOrGone(config.textData?.text?.text)
    }
}
