/*
 * Shows three payment labels filled from a PayOptionsWidgetConfig in a full-width
 * ConstraintLayout. The constructor attaches the inflated root once, and bindConfig can then be
 * called again for each config to rewrite the texts.
 */
package paymentoptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconActionBinding2
import app.widgets.ConfigWidget

class PayOptionsWidget : ConstraintLayout, ConfigWidget<PayOptionsWidgetConfig> {

    private val binding: IconActionBinding2 by lazy {
        // Inflated with attachToParent false, so the constructor must add the root itself; that
        // addView is also where the lazy value is first read.
        IconActionBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: PayOptionsWidgetConfig) {
        val data = config.buildLabels()
        binding.firstIcon.applyStyle(
                text = data.cashText
        )
        // The separator label goes to thirdIcon and the online label to secondIcon, so the field
        // names do not follow the label order.
        binding.thirdIcon.applyStyle(
                text = data.orText
        )

        binding.secondIcon.applyStyle(
                text = data.onlineText
        )
    }
}
