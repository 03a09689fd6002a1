/*
 * Shows one rule row. Its root view is inflated once and added in init. bindConfig writes the
 * rule's whole-number count, its unit and its text into two icon text views. When the config has
 * no rule, the views keep whatever they showed before.
 */
package app.report.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.ToolbarIconBinding
import app.widgets.ConfigWidget
import com.elsavo.app.hpuikit.atom.HPIconTextView

class HpWelveLiaRuleItemWidget(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPWelveLiaRuleItemWidgetConfig> {

    private val binding by lazy {
        ToolbarIconBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPWelveLiaRuleItemWidgetConfig) {
        config.rule?.let { rule ->
            // Whole count followed by its unit, e.g. "3 days"
            val time = "${rule.unitCount?.toDoubleOrNull()?.toInt()} ${rule.unit}"
            // The lookup by id works because the inflated root was added as a child of this widget
            // in init.
            findViewById<HPIconTextView>(R.id.ruleDaysHitv).text =
              time
            findViewById<HPIconTextView>(R.id.ruleTitleHitv).text =
                rule.text
        }

    }
}
