package com.elsavo.app.v2.widgets.hpinputtype2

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
 * View type 194 of HPWidgetAdapter: shows HpInputType2WidgetConfig's inputWidgetData.valueText.text, inputWidgetData.hintText.text, inputWidgetData.errorText.text.
 */
class HpInputType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpInputType2WidgetConfig> {

    private val inputWidgetDataValueTextText: TextView
    private val inputWidgetDataHintTextText: TextView
    private val inputWidgetDataErrorTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_input_type2_widget, this, true)
        inputWidgetDataValueTextText = findViewById(R.id.inputWidgetDataValueTextText)
        inputWidgetDataHintTextText = findViewById(R.id.inputWidgetDataHintTextText)
        inputWidgetDataErrorTextText = findViewById(R.id.inputWidgetDataErrorTextText)
    }

    override fun bind(config: HpInputType2WidgetConfig) {
        inputWidgetDataValueTextText.setTextOrGone(config.inputWidgetData?.valueText?.text)
        inputWidgetDataHintTextText.setTextOrGone(config.inputWidgetData?.hintText?.text)
        inputWidgetDataErrorTextText.setTextOrGone(config.inputWidgetData?.errorText?.text)
    }
}
