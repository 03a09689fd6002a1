/*
 * A ConstraintLayout widget that inflates one icon-text layout and fills it from a DorvoVelConfig.
 * The CTA's text and colour style the label. A click gives haptic feedback and reports a see-all
 * action to the config's owner. The scrollStateHolder constructor argument is not read by this
 * code.
 */
package app.dorvovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconTextBinding4
import app.text.hapticFeedback
import app.widgets.ConfigWidget
import app.scroll.ScrollStateHolder

class DorvoVelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    scrollStateHolder: ScrollStateHolder? = null
): ConstraintLayout(context,attrs,defStyleAttr), ConfigWidget<DorvoVelConfig> {

    /**
     * The layout is inflated with attachToParent false, so init must add its root itself; lazy
     * inflation happens on that first access in init.
     */
    private val binding by lazy {
        IconTextBinding4.inflate(LayoutInflater.from(context),this,false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: DorvoVelConfig) {
        with(binding){
            // The label is hidden when the CTA is null or its text is null or blank.
            iconText.applyStyle(
                text = config.cta?.text,
                textColor = config.cta?.textColor,
                visible = config.cta?.text.isNullOrBlank().not()
            )
            // Each bind replaces the earlier listener, so a click reports the most recently bound
            // config, and nothing is reported while that config's owner is null.
            setOnClickListener {
                it.hapticFeedback()
                config.owner?.handleHorizontalAction("ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK",config)
            }
        }
    }
}
