/*
 * Shows one option of a filter sheet and turns taps on it into selection changes. The constructor
 * inflates the layout and caches three text views. bind fills them from config.filterData and
 * installs a click listener on this whole view. On a tap, the listener first changes
 * filterData.isSelected in place, then passes the same config to config.vm with an action name.
 */
package com.elsavo.app.v2.widgets.hpfilteroption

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
 * View type 80 of HPWidgetAdapter: shows HPFilterOptionWidgetConfig's filterData.name, filterData.nameV2.text, filterData.selectedNameV2.text.
 */
class HpFilterOptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPFilterOptionWidgetConfig> {

    private val filterDataName: TextView
    private val filterDataNameV2Text: TextView
    private val filterDataSelectedNameV2Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_filter_option_widget, this, true)
        filterDataName = findViewById(R.id.filterDataName)
        filterDataNameV2Text = findViewById(R.id.filterDataNameV2Text)
        filterDataSelectedNameV2Text = findViewById(R.id.filterDataSelectedNameV2Text)
    }

    override fun bind(config: HPFilterOptionWidgetConfig) {
        filterDataName.setTextOrGone(config.filterData?.name)
        filterDataNameV2Text.setTextOrGone(config.filterData?.nameV2?.text)
        filterDataSelectedNameV2Text.setTextOrGone(config.filterData?.selectedNameV2?.text)
        // A tap ticks the option (a checkbox also unticks) and reports it to the sheet's view model.
        setOnClickListener {
            // Each bind sets a new listener that replaces the last one. Without filterData a tap
            // changes nothing and sends no action; with a null vm the selection still changes but
            // nothing is sent.
            val filterData = config.filterData ?: return@setOnClickListener
            // Any optionType other than RadioButton, including null, takes the checkbox branch.
            if (config.optionType == HPFilterOptionWidgetConfig.OptionType.RadioButton) {
                filterData.isSelected = true
                config.vm?.handleWidgetAction("action_filter_option_radio_check_changed", config)
            } else {
                // A null or false value becomes true, and true becomes false.
                filterData.isSelected = filterData.isSelected != true
                config.vm?.handleWidgetAction("action_filter_option_check_changed", config)
            }
        }
    }
}
