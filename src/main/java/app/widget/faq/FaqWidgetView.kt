/*
 * Shows one FAQ question as a card and passes taps on it to the config's owner. The lazy binding
 * is first read in init, so the layout is inflated during construction and added as a full-width
 * child. Each bindConfig call sets the question text and attaches a new listener that holds that
 * config.
 */
package app.widget.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardTextBinding2
import app.widgets.ConfigWidget

class FaqWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPFaqWidgetConfig> {

    private val binding by lazy {
        CardTextBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPFaqWidgetConfig) {
        with(binding) {
            tvQuestion.text = config.questions?.query
            // The safe call sets no listener when the layout has no card view, so the question
            // still shows but taps do nothing.
            card?.setOnClickListener(FaqClickListener(config))
        }
    }

    class FaqClickListener(private val config: HPFaqWidgetConfig) : OnClickListener {
        override fun onClick(view: View) {
            // When owner is null, the tap is dropped.
            config.owner?.handleHorizontalAction("action_faq_click", config)
        }
    }
}
