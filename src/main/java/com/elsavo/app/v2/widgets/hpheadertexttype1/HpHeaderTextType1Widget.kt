/*
 * Shows one header line, the text of config.data.title. The constructor inflates the layout and
 * caches the text view, and bind sets only that text.
 */
package com.elsavo.app.v2.widgets.hpheadertexttype1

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
 * View type 181 of HPWidgetAdapter: shows HpHeaderTextType1WidgetConfig's data.title.text.
 */
class HpHeaderTextType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpHeaderTextType1WidgetConfig> {

    private val dataTitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_header_text_type1_widget, this, true)
        dataTitleText = findViewById(R.id.dataTitleText)
    }

    override fun bind(config: HpHeaderTextType1WidgetConfig) {
        // The value is null when data, title or its text is null, so a config without data still
        // binds through the safe calls.
        dataTitleText.setTextOrGone(config.data?.title?.text)
    }
}
