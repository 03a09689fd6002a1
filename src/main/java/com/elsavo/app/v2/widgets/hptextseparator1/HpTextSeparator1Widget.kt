/*
 * Shows one line of text as a separator, taken from textSeparatorData.text.text. The layout is
 * inflated once and the single view kept, and bind writes it on every call.
 */
package com.elsavo.app.v2.widgets.hptextseparator1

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
 * View type 173 of HPWidgetAdapter: shows HpTextSeparator1WidgetConfig's textSeparatorData.text.text.
 */
class HpTextSeparator1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextSeparator1WidgetConfig> {

    private val textSeparatorDataTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_separator1_widget, this, true)
        textSeparatorDataTextText = findViewById(R.id.textSeparatorDataTextText)
    }

    override fun bind(config: HpTextSeparator1WidgetConfig) {
        // A null textSeparatorData or a null inner text object both give null here instead of
        // throwing.
        textSeparatorDataTextText.setTextOrGone(config.textSeparatorData?.text?.text)
    }
}
