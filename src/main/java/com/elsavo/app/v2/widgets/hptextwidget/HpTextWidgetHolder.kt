/*
 * Shows one text from its config: the constructor inflates the layout into this vertical
 * LinearLayout once, and every bind hands the config's text to setTextOrGone, so a reused view
 * takes the new value.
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
 * View type 153 of HPWidgetAdapter: shows HpTextWidgetConfig's textData.text.
 */
class HpTextWidgetHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextWidgetConfig> {

    private val textDataText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_widget_holder, this, true)
        // Found only after the inflate, once the layout's views are children of this one.
        textDataText = findViewById(R.id.textDataText)
    }

    override fun bind(config: HpTextWidgetConfig) {
        // A null textData passes null on rather than throwing.
        textDataText.setTextOrGone(config.textData?.text)
    }
}
