/*
 * Inflates a one-text layout and, on each bind, shows the rule's text in it.
 */
package com.elsavo.app.v2.widgets.hpreportissuesruleitem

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
 * View type 89 of HPWidgetAdapter: shows HPWelveLiaRuleItemWidgetConfig's rule.text.
 */
class HpWelveLiaRuleItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaRuleItemWidgetConfig> {

    /**
     * Looked up once in init; every bind reuses it.
     */
    private val ruleText: TextView

    init {
        orientation = VERTICAL
        // attachToRoot true adds the layout into this vertical LinearLayout, which findViewById
        // below relies on.
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_rule_item_widget, this, true)
        ruleText = findViewById(R.id.ruleText)
    }

    override fun bind(config: HPWelveLiaRuleItemWidgetConfig) {
        // A null rule gives null text to setTextOrGone.
        ruleText.setTextOrGone(config.rule?.text)
    }
}
