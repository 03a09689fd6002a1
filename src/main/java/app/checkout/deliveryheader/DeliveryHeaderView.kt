/*
 * Custom view that shows the checkout delivery header. It inflates a text block layout and adds it
 * as its only child. On bindConfig it asks the config to build the header strings and pushes them
 * into the text views, hiding each optional view whose text is null or blank.
 */
package app.checkout.deliveryheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextBlockBinding
import app.utilities.ViewUtils
import app.widgets.ConfigWidget

class DeliveryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<DeliveryHeaderWidgetConfig> {

    /**
     * Inflated with attachToParent false so init can add the root itself; init touches it first,
     * so the layout exists before any bindConfig.
     */
    private val binding: TextBlockBinding by lazy {
        TextBlockBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: DeliveryHeaderWidgetConfig) {
        val deliveryHeaderInfo = config.buildHeaderInfo()

        binding.headerHtv.text = deliveryHeaderInfo.headerStr

        val titleStr = deliveryHeaderInfo.titleStr
        binding.quantityView.text = titleStr
        // Each optional line follows this rule: the text is set even when null, and visibility
        // depends on whether the text is non-blank.
        binding.quantityView.visibility = ViewUtils.getVisibility(!titleStr.isNullOrBlank())

        val subtitleStr = deliveryHeaderInfo.subtitleStr
        binding.priceView.text = subtitleStr
        binding.priceView.visibility = ViewUtils.getVisibility(!subtitleStr.isNullOrBlank())

        val deliveryInfoStr = deliveryHeaderInfo.deliveryInfoStr
        binding.titleView.text = deliveryInfoStr
        binding.titleView.visibility = ViewUtils.getVisibility(!deliveryInfoStr.isNullOrBlank())
    }
}
