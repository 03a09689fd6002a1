/*
 * Inflates a two-text layout and binds the config's dropdownTypeData into it. Its
 * dropdownText.text and dropdownHintText.text each go through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpdropdowntype1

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
 * View type 193 of HPWidgetAdapter: shows HpDropdownType1WidgetConfig's dropdownTypeData.dropdownText.text, dropdownTypeData.dropdownHintText.text.
 */
class HpDropdownType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpDropdownType1WidgetConfig> {

    private val dropdownTypeDataDropdownTextText: TextView
    private val dropdownTypeDataDropdownHintTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_dropdown_type1_widget, this, true)
        dropdownTypeDataDropdownTextText = findViewById(R.id.dropdownTypeDataDropdownTextText)
        dropdownTypeDataDropdownHintTextText = findViewById(R.id.dropdownTypeDataDropdownHintTextText)
    }

    /**
     * bind sets only the two texts and attaches no listener or option list to this view.
     */
    override fun bind(config: HpDropdownType1WidgetConfig) {
        dropdownTypeDataDropdownTextText.setTextOrGone(config.dropdownTypeData?.dropdownText?.text)
        // The hint is bound on its own, not only when dropdownText is missing, so both can show at
        // the same time. A null dropdownTypeData sends null to both.
        dropdownTypeDataDropdownHintTextText.setTextOrGone(config.dropdownTypeData?.dropdownHintText?.text)
    }
}
